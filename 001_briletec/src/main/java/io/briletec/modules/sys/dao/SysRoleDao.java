/*
 * MyBatis mapper for roles, returning role DTOs either singly by id or as a list filtered by a
 * params map.
 */
package io.briletec.modules.sys.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.sys.dto.SysRoleDTO;
import io.briletec.modules.sys.entity.SysRoleEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 角色
 *
 */
@Mapper
public interface SysRoleDao extends BaseDao<SysRoleEntity> {
    /**
     * Returns one role as a DTO, bound by roleId.
     */
    SysRoleDTO getRoleInfoById(@Param("roleId") String roleId);

    List<SysRoleDTO> getRoleList(Map<String, Object> params);
}
