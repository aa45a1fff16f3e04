/*
 * Declares menu management: single-menu reads and writes use SysMenuDTO by id, and tree listings
 * are filtered by menu type and parent id, either over all menus or limited to a given UserDetail.
 */
package io.briletec.modules.sys.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.security.user.UserDetail;
import io.briletec.modules.sys.dto.SysMenuChildDTO;
import io.briletec.modules.sys.dto.SysMenuDTO;
import io.briletec.modules.sys.entity.SysMenuEntity;

import java.util.List;
import java.util.Map;

/**
 * 菜单管理
 *
 */
public interface SysMenuService extends BaseService<SysMenuEntity> {

    SysMenuDTO getInfo(String id);

    void saveMenu(SysMenuDTO sysMenu);

    void updateMenu(SysMenuDTO sysMenu);

    void delete(String id);

    List<SysMenuDTO> getAllMenuList(Integer type,String pid);

    List<SysMenuDTO> getRoleMenuList(UserDetail user, Integer type,String pid);

    List<SysMenuDTO> getListPid(String pid);
    /**
     * Takes the same inputs as getRoleMenuList, but returns an untyped map, so callers must know
     * which keys it holds.
     */
    Map<String, Object> getDefaultRoleMenuList(UserDetail user, Integer type, String pid);

    /**
     * 获取全部菜单
     * @return
     */
    List<SysMenuDTO> getAllList();

    List<SysMenuChildDTO> getChildMenuById(String id);
}
