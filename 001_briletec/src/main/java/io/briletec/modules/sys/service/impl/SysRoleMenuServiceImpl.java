/*
 * Maintains the role-to-menu links: it reads a role's menu IDs and replaces the link rows, or
 * deletes them by role or by menu, through the DAO. Replacement runs in one transaction, so the
 * delete and the batch insert commit or roll back together.
 */
package io.briletec.modules.sys.service.impl;

import cn.hutool.core.collection.CollUtil;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.modules.sys.dao.SysRoleMenuDao;
import io.briletec.modules.sys.entity.SysRoleMenuEntity;
import io.briletec.modules.sys.service.SysRoleMenuService;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 角色与菜单对应关系
 */
@Service
public class SysRoleMenuServiceImpl extends BaseServiceImpl<SysRoleMenuDao, SysRoleMenuEntity> implements SysRoleMenuService {

    @Override
    public List<String> getMenuIdList(String roleId) {
        return baseDao.getMenuIdList(roleId);
    }

    /**
     * 覆盖保存：先删除角色原有的菜单关系，再按传入的菜单ID（去重、去空）重新保存；列表为空时只删除
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveOrUpdate(String roleId, List<String> menuIdList) {
        // 先删除角色菜单关系
        deleteByRoleIds(new String[]{roleId});

        // 角色没有一个菜单权限的情况
        if (CollUtil.isEmpty(menuIdList)) {
            return;
        }

        // 保存角色菜单关系
        List<SysRoleMenuEntity> insertList = new ArrayList<>();
        // LinkedHashSet drops repeats but keeps the first-seen order, so [m1, m2, m1, blank]
        // becomes m1 and m2 once the blank entry is skipped.
        for (String menuId : new LinkedHashSet<>(menuIdList)) {
            if (StringUtils.isBlank(menuId)) {
                continue;
            }
            SysRoleMenuEntity entity = new SysRoleMenuEntity();
            entity.setRoleId(roleId);
            entity.setMenuId(menuId);
            insertList.add(entity);
        }
        // The insert is skipped when every ID was blank; the role then ends with no menus, just as
        // after the early return.
        if (CollUtil.isNotEmpty(insertList)) {
            insertBatch(insertList);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteByRoleIds(String[] roleIds) {
        baseDao.deleteByRoleIds(roleIds);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteByMenuId(String menuId) {
        baseDao.deleteByMenuId(menuId);
    }
}
