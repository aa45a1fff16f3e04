/*
 * Provides create, read, update, delete and listing for follow-up visit plans, built on the
 * inherited base service and VisitDao. Paged queries filter by org code and a name substring. The
 * unpaged list is ordered by creation date ascending. Entities are copied to and from DTOs and VOs
 * with ConvertUtils.
 */
package io.briletec.modules.visit.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.Result;
import io.briletec.modules.visit.dao.VisitDao;
import io.briletec.modules.visit.dto.add.AddVisitDTO;
import io.briletec.modules.visit.dto.update.UpdateVisitDTO;
import io.briletec.modules.visit.entity.VisitEntity;
import io.briletec.modules.visit.service.VisitService;
import io.briletec.modules.visit.vo.VisitInfoVO;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 随访方案
 */
@Service
public class VisitServiceImpl extends BaseServiceImpl<VisitDao, VisitEntity> implements VisitService {

    /**
     * 分页
     *
     * @param params
     * @return
     */
    @Override
    public PageData<VisitInfoVO> page(Map<String, Object> params) {
        // create_date is passed to getPage as the default sort column, and the org and name
        // filters come from getWrapper.
        IPage<VisitEntity> page = baseDao.selectPage(
                getPage(params, "create_date", false),
                getWrapper(params)
        );
        PageData<VisitInfoVO> pageData = getPageData(page, VisitInfoVO.class);
        return pageData;
    }

    /**
     * 新增随访方案
     *
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public Result save(AddVisitDTO dto) {
        VisitEntity entity = ConvertUtils.sourceToTarget(dto, VisitEntity.class);
        this.insert(entity);
        return new Result();
    }

    /**
     * 编辑
     *
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public Result update(UpdateVisitDTO dto) {
        // The update targets the row whose id is carried in the dto.
        VisitEntity entity = ConvertUtils.sourceToTarget(dto, VisitEntity.class);
        this.updateById(entity);
        return new Result();
    }

    /**
     * 信息
     *
     * @param id
     * @return
     */
    @Override
    public VisitInfoVO getInfo(String id) {
        VisitEntity entity = selectById(id);
        return ConvertUtils.sourceToTarget(entity, VisitInfoVO.class);
    }

    /**
     * 删除
     *
     * @param id
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void delete(String id) {
        baseDao.deleteById(id);
    }

    /**
     * 列表查询
     *
     * @param orgCode
     * @return
     */
    @Override
    public List<VisitInfoVO> getList(String orgCode) {
        // A blank orgCode drops the org condition, so every plan is returned, oldest first.
        List<VisitEntity> list = baseDao.selectList(new QueryWrapper<VisitEntity>()
                .eq(StringUtils.isNotBlank(orgCode), "org_code", orgCode)
                .orderByAsc("create_date"));
        return ConvertUtils.sourceToTarget(list, VisitInfoVO.class);
    }

    /**
     * Each condition is added only when its value is non-blank. MyBatis-Plus like matches name as
     * a substring, so name "diab" finds any plan whose name contains it. Both values are cast to
     * String from the map.
     */
    private QueryWrapper<VisitEntity> getWrapper(Map<String, Object> params) {
        QueryWrapper<VisitEntity> wrapper = new QueryWrapper<>();
        String orgCode = (String) params.get("orgCode");
        String name = (String) params.get("name");
        wrapper.eq(StringUtils.isNotBlank(orgCode), "org_code", orgCode);
        wrapper.like(StringUtils.isNotBlank(name), "name", name);
        return wrapper;
    }
}
