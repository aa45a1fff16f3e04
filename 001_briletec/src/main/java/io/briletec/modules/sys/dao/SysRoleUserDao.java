/*
 * MyBatis mapper for user-role links: bulk deletes by role ids or user ids, plus role lookups for
 * a user, optionally within one organization.
 */
package io.briletec.modules.sys.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.sys.entity.SysRoleUserEntity;
import io.briletec.modules.sys.vo.SysRoleVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 用户与角色对应关系
 *
 */
@Mapper
public interface SysRoleUserDao extends BaseDao<SysRoleUserEntity> {

    /**
     * 根据角色ID数组，批量删除
     */
    void deleteByRoleIds(String[] roleIds);

    /**
     * 根据用户ID数组，批量删除
     */
    void deleteByUserIds(String[] userIds);

    /**
     * Takes only the user id, so no organization narrows the result, unlike
     * getRoleIdListByUserIdAndOrgCode.
     */
    List<String> getRoleIdList(String userId);

    List<SysRoleVO> getAllRoleList(Map<String,Object> params);

    /**
     * Returns one role view for a given user and role pair.
     */
    SysRoleVO getUserRoleInfo(@Param("userId") String userId, @Param("roleId") String roleId);

    List<String> getRoleIdListByUserIdAndOrgCode(@Param("userId") String userId, @Param("orgCode") String orgCode);

    /**
     * The default role's id and name come from two separate calls keyed by the same userId and
     * orgCode pair.
     */
    String getDefaultRoleId(@Param("userId") String userId, @Param("orgCode") String orgCode);

    String getDefaultRoleName(@Param("userId") String userId, @Param("orgCode") String orgCode);
}
