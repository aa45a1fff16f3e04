/*
 * Maintains template rows linked into a hierarchy by PID, and stamps each save or update with the
 * current user's employee id, real name and time. Listing by type selects one TYPE, sorts by
 * SORT_INDEX and then by newest UPDATE_DATE, and passes the rows through TreeUtils.build. For type
 * 2, only rows last updated by the current user are included. Deletion removes a node and all its
 * descendants inside one transaction.
 */
package io.briletec.modules.sys.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.utils.TreeUtils;
import io.briletec.modules.security.user.SecurityUser;
import io.briletec.modules.sys.dao.SysTemplateDao;
import io.briletec.modules.sys.dto.SysTemplateDTO;
import io.briletec.modules.sys.entity.SysTemplateEntity;
import io.briletec.modules.sys.param.GetTemplateListParam;
import io.briletec.modules.sys.service.SysTemplateService;
import io.briletec.modules.sys.vo.SysTemplateVO;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SysTemplateServiceImpl extends BaseServiceImpl<SysTemplateDao, SysTemplateEntity> implements SysTemplateService {

    @Override
    public void saveTemplate(SysTemplateDTO dto) {
        SysTemplateEntity entity = ConvertUtils.sourceToTarget(dto, SysTemplateEntity.class);
        entity.setUpdateCode(SecurityUser.getUser().getEmployeeId());
        entity.setUpdateName(SecurityUser.getUser().getRealName());
        entity.setUpdateDate(new Date());
        this.insert(entity);
    }

    @Override
    public void updateTemplate(SysTemplateDTO dto) {
        SysTemplateEntity entity = ConvertUtils.sourceToTarget(dto, SysTemplateEntity.class);
        entity.setUpdateCode(SecurityUser.getUser().getEmployeeId());
        entity.setUpdateName(SecurityUser.getUser().getRealName());
        entity.setUpdateDate(new Date());
        this.updateById(entity);
    }

    @Override
    public List<SysTemplateVO> getListByType(GetTemplateListParam dto) {
        // Only IS_TITLE 1 rows are read here, whereas getListAllByType reads rows of every
        // IS_TITLE value for the type.
        List<SysTemplateEntity> list = baseDao.selectList(new QueryWrapper<SysTemplateEntity>()
                .eq("TYPE", dto.getType())
                .eq("IS_TITLE", 1)
                .eq(dto.getType() == 2,"update_code", SecurityUser.getEmployeeId())
                .orderByAsc("SORT_INDEX")
                .orderByDesc("UPDATE_DATE") // 排序
        );

        ConvertUtils.sourceToTarget(list, SysTemplateDTO.class);
        return TreeUtils.build(ConvertUtils.sourceToTarget(list, SysTemplateVO.class));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result delete(String id) {
        recursionDelete(Arrays.asList(id));
        return new Result();
    }

    /**
     * Deletes one level, then asks the DAO for the children of the ids just deleted and recurses,
     * stopping when none remain. For example, with A holding B and C, and D under B, it deletes
     * [A], then [B, C], then [D], and the empty child list that follows ends it. This runs under
     * delete's transaction, so a failure at any level rolls back every level.
     */
    private void recursionDelete(List<String> ids) {
        baseDao.deleteBatchIds(ids);

        List<String> childrenIds = baseDao.getChildrenIds(ids);
        if (CollUtil.isNotEmpty(childrenIds)) {
            // 递归删除子级节点
            recursionDelete(childrenIds);
        }
    }

    @Override
    public List<SysTemplateDTO> getListByPid(String pid) {
        // Returns only the IS_TITLE 2 rows directly under pid, as a flat DTO list with no tree
        // built.
        List<SysTemplateEntity> list = baseDao.selectList(new QueryWrapper<SysTemplateEntity>()
                .eq("PID", pid)
                .eq("IS_TITLE", 2)
                .orderByAsc("SORT_INDEX")
                .orderByDesc("UPDATE_DATE") // 排序
        );
        return ConvertUtils.sourceToTarget(list, SysTemplateDTO.class);
    }

    @Override
    public List<SysTemplateVO> getListAllByType(Integer type) {
        // type must not be null, because type == 2 unboxes it and a null would throw
        // NullPointerException.
        List<SysTemplateEntity> patentList = baseDao.selectList(new QueryWrapper<SysTemplateEntity>()
                .eq("TYPE", type)
                .eq(type == 2,"UPDATE_CODE", SecurityUser.getUser().getEmployeeId())
                .orderByAsc("SORT_INDEX")
                .orderByDesc("UPDATE_DATE") // 排序
        );

        List<SysTemplateVO> dtoList = ConvertUtils.sourceToTarget(patentList, SysTemplateVO.class);
        return TreeUtils.build(dtoList);
    }
}
