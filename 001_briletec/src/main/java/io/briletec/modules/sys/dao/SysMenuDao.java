/*
 * MyBatis mapper for menus, adding single-menu lookup, menu lists by type with or without a role,
 * permission strings and child entries.
 */
package io.briletec.modules.sys.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.sys.dto.SysMenuChildDTO;
import io.briletec.modules.sys.entity.SysMenuEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 菜单管理
 *
 */
@Mapper
public interface SysMenuDao extends BaseDao<SysMenuEntity> {

    /**
     * Binds the id by name, while getListPid and getChildMenuById pass their single argument
     * unnamed.
     */
    SysMenuEntity getById(@Param("id") String id);

    /**
     * 查询菜单列表
     *
     * @param type 0：目录   1：菜单   2：按钮   null：菜单和按钮
     */
    List<SysMenuEntity> getMenuList(@Param("type") Integer type);

    /**
     * 查询（角色的）菜单列表
     *
     * @param type   0：目录   1：菜单   2：按钮   null：菜单和按钮
     * @param roleId 角色ID
     */
    List<SysMenuEntity> getRoleMenuList(@Param("type") Integer type, @Param("roleId") String roleId);

    /**
     * Permission strings for one role; getPermissionsList below takes no role argument.
     */
    List<String> getRolePermissionsList(@Param("roleId") String roleId);

    List<String> getPermissionsList();

    List<SysMenuEntity> getListPid(String pid);

    List<SysMenuChildDTO> getChildMenuById(String id);
}
