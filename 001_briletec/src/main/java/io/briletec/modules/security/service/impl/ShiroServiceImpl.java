/*
 * Thin service over three DAOs, serving Shiro with token lookup and update, user lookup by ID, and
 * permission sets. getRolePermissionsList flattens the comma-separated permission strings of menus
 * into one set of trimmed marks.
 */
package io.briletec.modules.security.service.impl;

import io.briletec.modules.security.dao.SysUserTokenDao;
import io.briletec.modules.security.entity.SysUserTokenEntity;
import io.briletec.modules.security.service.ShiroService;
import io.briletec.modules.sys.dao.SysMenuDao;
import io.briletec.modules.sys.dao.SysUserDao;
import io.briletec.modules.sys.entity.SysUserEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * shiro相关接口实现：token、用户和权限的查询
 */
@Service
public class ShiroServiceImpl implements ShiroService {
    @Autowired
    private SysMenuDao sysMenuDao;
    @Autowired
    private SysUserDao sysUserDao;
    @Autowired
    private SysUserTokenDao sysUserTokenDao;

    /**
     * 角色的权限标识；没有角色（超级管理员）时返回全部权限标识。
     * 每个菜单的 PERMISSIONS 可用逗号分隔多个标识。
     */
    @Override
    public Set<String> getRolePermissionsList(String roleId) {
        List<String> permissionsList;
        // A blank roleId (null, empty or whitespace) selects every permission; any other value
        // queries only that role's menus.
        if (StringUtils.isBlank(roleId)) {
            permissionsList = sysMenuDao.getPermissionsList();
        } else {
            permissionsList = sysMenuDao.getRolePermissionsList(roleId);
        }

        Set<String> permsSet = new HashSet<>();
        // A null list from the DAO is treated as no permissions and yields an empty set rather
        // than an error.
        if (permissionsList == null) {
            return permsSet;
        }
        for (String permissions : permissionsList) {
            if (StringUtils.isBlank(permissions)) {
                continue;
            }
            // For example, the values "sys:user:save, sys:user:delete" and "sys:user:save" yield
            // the set {sys:user:save, sys:user:delete}. Blank pieces between commas are skipped,
            // and duplicates collapse in the HashSet.
            for (String perm : permissions.trim().split(",")) {
                if (StringUtils.isNotBlank(perm)) {
                    permsSet.add(perm.trim());
                }
            }
        }
        return permsSet;
    }

    @Override
    public SysUserTokenEntity getByToken(String token) {
        return sysUserTokenDao.getByToken(token);
    }

    @Override
    public SysUserEntity getUser(String userId) {
        return sysUserDao.getByUserId(userId);
    }

    @Override
    public void updateTokenExpireDate(SysUserTokenEntity tokenEntity) {
        // Writes the entity by its primary key, so tokenEntity must carry its id.
        sysUserTokenDao.updateById(tokenEntity);
    }
}
