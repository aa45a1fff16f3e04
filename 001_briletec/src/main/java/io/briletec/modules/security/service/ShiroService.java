package io.briletec.modules.security.service;

import io.briletec.modules.security.entity.SysUserTokenEntity;
import io.briletec.modules.sys.entity.SysUserEntity;

import java.util.Set;

/**
 * shiro相关接口
 */
public interface ShiroService {
    /**
     * 获取用户权限信息，包括：角色权限、菜单权限
     */
    Set<String> getRolePermissionsList(String roleId);

    /**
     * 根据accessToken，查询用户信息
     */
    SysUserTokenEntity getByToken(String token);

    /**
     * 根据用户ID，查询用户
     */
    SysUserEntity getUser(String userId);

    /**
     * 更新token失效时间
     */
    void updateTokenExpireDate(SysUserTokenEntity tokenEntity);
}
