/*
 * MyBatis mapper for the role-to-menu link table: reads menu ids per role and deletes links by an
 * array of role ids or by one menu id.
 */
package io.briletec.modules.sys.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.sys.entity.SysRoleMenuEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * 角色与菜单对应关系
 *
 */
@Mapper
public interface SysRoleMenuDao extends BaseDao<SysRoleMenuEntity> {

    /**
     * 根据角色ID，获取菜单ID列表
     */
    List<String> getMenuIdList(String roleId);

    /**
     * 根据角色ID数组，批量删除
     */
    void deleteByRoleIds(String[] roleIds);

    /**
     * Deletes by menu id rather than by role.
     */
    void deleteByMenuId(String menuId);
}
