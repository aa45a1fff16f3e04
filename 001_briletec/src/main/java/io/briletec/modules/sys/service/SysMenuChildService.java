/*
 * Stores child-menu codes per menu id: saveOrUpdate writes a menu's code list, and
 * getMenuChildCodeList reads it back.
 */
package io.briletec.modules.sys.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.sys.entity.SysMenuChildEntity;

import java.util.List;

/**
 * 子菜单
 *
 */
public interface SysMenuChildService extends BaseService<SysMenuChildEntity> {

    void saveOrUpdate(String menuId, List<String> menuChildCodes);

    List<String> getMenuChildCodeList(String menuId);
}
