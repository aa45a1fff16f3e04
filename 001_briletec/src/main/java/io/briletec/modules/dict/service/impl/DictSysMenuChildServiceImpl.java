/*
 * Maintains child-menu dictionary rows whose code must be unique. Before writing, save and update
 * each count rows with the same code and throw RenException with the message "code已存在" if any is
 * found. Both then stamp createDate with the current time. page and getList order rows by
 * CREATE_DATE, newest first, and page filters by name only when it is non-blank.
 */
package io.briletec.modules.dict.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import io.briletec.common.exception.RenException;
import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.dict.dao.DictSysMenuChildDao;
import io.briletec.modules.dict.dto.DictSysMenuChildDTO;
import io.briletec.modules.dict.entity.DictSysMenuChildEntity;
import io.briletec.modules.dict.service.DictSysMenuChildService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class DictSysMenuChildServiceImpl extends BaseServiceImpl<DictSysMenuChildDao, DictSysMenuChildEntity> implements DictSysMenuChildService {
    @Override
    public void update(DictSysMenuChildDTO dto) {
        // The row being edited is excluded by id, so keeping its own code passes. For example, id
        // 5 with code "A" fails only if another id also has "A".
        Integer count = this.baseDao.selectCount(new QueryWrapper<DictSysMenuChildEntity>().eq("code", dto.getCode()).ne("id", dto.getId()));
        if(count > 0){
            throw new RenException("code已存在");
        }
        // createDate is reset on every update, so list ordering follows the last edit rather than
        // first creation.
        dto.setCreateDate(new Date());
        this.updateById(ConvertUtils.sourceToTarget(dto,DictSysMenuChildEntity.class));
    }

    @Override
    public void save(DictSysMenuChildDTO dto) {
        Integer count = this.baseDao.selectCount(new QueryWrapper<DictSysMenuChildEntity>().eq("code", dto.getCode()));
        if(count > 0){
            throw new RenException("code已存在");
        }
        dto.setCreateDate(new Date());
        this.insert(ConvertUtils.sourceToTarget(dto,DictSysMenuChildEntity.class));
    }

    @Override
    public PageData<DictSysMenuChildDTO> page(Map<String, Object> params) {
        //模糊查询
        this.paramsToLike(params, "name");
        String name = (String) params.get("name");

        // A blank name adds no LIKE condition, so every row is paged.
        IPage<DictSysMenuChildEntity> page = this.baseDao.selectPage(
                this.getPage(params, null, true),
                new QueryWrapper<DictSysMenuChildEntity>()
                        .like(StringUtils.isNotBlank(name), "name", name)
                        .orderByDesc("CREATE_DATE")
        );

        return this.getPageData(page, DictSysMenuChildDTO.class);
    }

    @Override
    public List<DictSysMenuChildDTO> getList() {
        List<DictSysMenuChildEntity> list = this.baseDao.selectList(new QueryWrapper<DictSysMenuChildEntity>().orderByDesc("CREATE_DATE"));
        return ConvertUtils.sourceToTarget(list, DictSysMenuChildDTO.class);
    }

}
