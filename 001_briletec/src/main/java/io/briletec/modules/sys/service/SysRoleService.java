/*
 * Declares role management: paged and unpaged searches take dedicated param objects, single-role
 * writes take SysRoleDTO, deletion takes an array of ids, and a separate call sets a default role.
 */
package io.briletec.modules.sys.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.sys.dto.SysRoleDTO;
import io.briletec.modules.sys.entity.SysRoleEntity;
import io.briletec.modules.sys.param.SetDefaultRoleParam;
import io.briletec.modules.sys.param.SysRolePageParam;
import io.briletec.modules.sys.param.SysRoleSearchParam;

import java.util.List;

/**
 * 角色
 *
 */
public interface SysRoleService extends BaseService<SysRoleEntity> {

    /**
     * Both search methods declare the checked IllegalAccessException, so every caller must catch
     * or rethrow it.
     */
    PageData<SysRoleDTO> page(SysRolePageParam param) throws IllegalAccessException;

    List<SysRoleDTO> getList(SysRoleSearchParam param) throws IllegalAccessException;

    SysRoleDTO getInfo(String id);

    void saveRole(SysRoleDTO sysRole);

    void updateRole(SysRoleDTO sysRole);

    void delete(String[] roleIds);

    SysRoleDTO getRoleInfoById(String roleId);

    void setDefaultRole(SetDefaultRoleParam param);

    Integer getCountByDeptCode(String deptCode,String orgCode);
}
