/*
 * Manages which departments a user may see data for, stored as one row per user and department
 * with the department's code, org code and id copied in. Saving replaces a user's whole set. The
 * read methods delegate straight to DAO queries keyed by org code and user id.
 */
package io.briletec.modules.sys.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.modules.sys.dao.SysUserDeptDataScopeDao;
import io.briletec.modules.sys.entity.SysDeptEntity;
import io.briletec.modules.sys.entity.SysUserDeptDataScopeEntity;
import io.briletec.modules.sys.service.SysDeptService;
import io.briletec.modules.sys.service.SysUserDeptDataScopeService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SysUserDeptDataScopeServiceImpl extends BaseServiceImpl<SysUserDeptDataScopeDao, SysUserDeptDataScopeEntity> implements SysUserDeptDataScopeService {

    @Autowired
    private SysDeptService sysDeptService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveOrUpdate(String userId, List<String> deptIds) {
        // 先删除用户部门管理关联
        baseDao.delete(new QueryWrapper<SysUserDeptDataScopeEntity>().eq("USER_ID", userId));
        // The user's old rows are already deleted at this point, so a null or empty deptIds leaves
        // the user with no department scope at all.
        if (CollUtil.isEmpty(deptIds)) {
            return;
        }
        // 插入用户管理部门数据
        List<SysDeptEntity> deptEntityList = sysDeptService.getListByDeptIds(deptIds);
        // Only departments that the lookup actually returns get rows, so an id with no matching
        // department is dropped without error. For example, ids [d1, dX] with only d1 found yields
        // one row.
        if (CollUtil.isNotEmpty(deptEntityList)) {
            List<SysUserDeptDataScopeEntity> insertList = new ArrayList<>();
            for (SysDeptEntity deptEntity : deptEntityList) {
                SysUserDeptDataScopeEntity entity = new SysUserDeptDataScopeEntity();
                entity.setUserId(userId);
                entity.setDeptCode(deptEntity.getDeptCode());
                entity.setOrgCode(deptEntity.getOrgCode());
                entity.setDeptId(deptEntity.getId());
                insertList.add(entity);
            }
            if (CollUtil.isNotEmpty(insertList)) {
                // Rows are written in batches of 20. The earlier delete and these inserts share
                // the method's transaction, so a failed insert also restores the old rows.
                insertBatch(insertList, 20);
            }
        }
    }

    @Override
    public List<String> getDeptDataScope(String orgCode, String userId) {
        List<String> deptIds = baseDao.getDeptDataScope(orgCode, userId);
        return deptIds;
    }

    @Override
    public void deleteByDeptId(String deptId) {
        // Removes this department from every user's scope, not just from one user's.
        baseDao.delete(new QueryWrapper<SysUserDeptDataScopeEntity>().eq("DEPT_ID", deptId));
    }

    @Override
    public List<String> getDeptCodeDataScope(String orgCode, String userId) {
        return baseDao.getDeptCodeDataScope(orgCode, userId);
    }

    @Override
    public List<String> getDeptDataScopeName(String orgCode, String userId) {
        return baseDao.getDeptCodeDataScopeName(orgCode, userId);
    }
}
