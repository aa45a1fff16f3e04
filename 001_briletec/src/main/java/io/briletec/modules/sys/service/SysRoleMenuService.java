package io.briletec.modules.sys.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.sys.entity.SysRoleMenuEntity;

import java.util.List;

/**
 * 角色与菜单对应关系
 *
 */
public interface SysRoleMenuService extends BaseService<SysRoleMenuEntity> {

    /**
     * 根据角色ID，获取菜单ID列表
     */
    List<String> getMenuIdList(String id);

    /**
     * 保存或更新角色与菜单关系
     */
    void saveOrUpdate(String roleId, List<String> menuIdList);

    /**
     * 根据角色ID数组，批量删除
     */
    void deleteByRoleIds(String[] roleIds);

    /**
     * 根据菜单ID，删除角色与菜单关系
     */
    void deleteByMenuId(String menuId);

}
