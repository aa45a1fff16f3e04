/*
 * Maintains exam types whose id equals their exam type code. saveType and updateType first count
 * rows that already use the code and throw if any exist; the update check excludes the row being
 * edited. getPage turns page and limit strings into PageHelper paging before calling the DAO list
 * query, which getList calls without paging.
 */
package io.briletec.modules.sys.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import io.briletec.common.exception.RenException;
import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.sys.dao.SysExamTypeDao;
import io.briletec.modules.sys.dto.SysExamTypeDTO;
import io.briletec.modules.sys.entity.SysExamTypeEntity;
import io.briletec.modules.sys.service.SysExamTypeService;
import io.briletec.modules.sys.vo.SysExamTypeVO;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 检查类型实现类
 * </p>
 */
@Service
public class SysExamTypeServiceImpl extends BaseServiceImpl<SysExamTypeDao, SysExamTypeEntity> implements SysExamTypeService {
    @Override
    public void saveType(SysExamTypeDTO dto) {
        //判断该type是否存在
        Integer count = baseDao.selectCount(new QueryWrapper<SysExamTypeEntity>().eq("exam_type_code",dto.getExamTypeCode()));
        // Any existing row with this code blocks the insert.
        if (count>0){
            throw new RenException("检查类型code已存在");
        }
        SysExamTypeEntity entity = ConvertUtils.sourceToTarget(dto, SysExamTypeEntity.class);
        // The code is used as the primary key, so a type with code "CT" is stored with id "CT".
        entity.setId(entity.getExamTypeCode());
        insert(entity);
    }

    @Override
    public void updateType(SysExamTypeDTO dto) {
       //判断该type是否存在
        Integer count = baseDao.selectCount(new QueryWrapper<SysExamTypeEntity>().eq("exam_type_code",dto.getExamTypeCode())
                .ne("id",dto.getId()));
        if (count>0){
            throw new RenException("检查类型code已存在");
        }
        SysExamTypeEntity entity = ConvertUtils.sourceToTarget(dto, SysExamTypeEntity.class);
        updateById(entity);
    }

    @Override
    public PageData<SysExamTypeVO> getPage(Map<String, Object> param) {
        // page and limit must be present as numeric strings. A non-String value fails the cast,
        // and null or non-numeric text makes parseInt throw.
        String page = (String) param.get("page");
        String limit = (String) param.get("limit");
        //部分数据模糊查询处理
        paramsToLike(param,"examTypeName");
        // PageHelper applies to the next query on this thread, so startPage must stay directly
        // before baseDao.getList.
        PageHelper.startPage(Integer.parseInt(page), Integer.parseInt(limit));
        List<SysExamTypeVO> list = baseDao.getList(param);
        // PageInfo takes the total from the paged list, so the total covers every matching row,
        // not just this page.
        PageInfo<SysExamTypeVO> pageInfo = new PageInfo<>(list);
        return getPageData(pageInfo.getList(), pageInfo.getTotal(), SysExamTypeVO.class);
    }

    @Override
    public void batchDel(List<String> ids) {
        // The ids are deleted by primary key with no existence or duplicate check.
        deleteBatchIds(ids);
    }

    /**
     * 获取列表数据
     *
     * @param params 参数
     * @return 检查类型列表
     */
    @Override
    public List<SysExamTypeVO> getList(Map<String, Object> params) {
        return baseDao.getList(params);
    }
}
