/*
 * MyBatis mapper for role-user authorizations: the roles authorized for a user in an organization,
 * a count and page query, and cancelling by id.
 */
package io.briletec.modules.sys.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.sys.dto.AuthorityQueryDTO;
import io.briletec.modules.sys.dto.SysRoleDTO;
import io.briletec.modules.sys.entity.SysRoleUserAuthorityEntity;
import io.briletec.modules.sys.vo.AuthorityInfoVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 角色用户授权表
 *
 */
@Mapper
public interface SysRoleUserAuthorityDao extends BaseDao<SysRoleUserAuthorityEntity> {
    List<SysRoleDTO> authorityRoleList(@Param("userId") String userId, @Param("orgCode") String orgCode);

    /**
     * Takes the same AuthorityQueryDTO as getAuthorityPage, bound as dto, so the statement refers
     * to its fields through dto.
     */
    int authorityInfoCount(@Param("dto") AuthorityQueryDTO dto);

    List<AuthorityInfoVo> getAuthorityPage(@Param("dto") AuthorityQueryDTO dto);

    /**
     * Takes a single id bound by name and returns the statement's int result.
     */
    int cancelAuthor(@Param("id") String id);
}
