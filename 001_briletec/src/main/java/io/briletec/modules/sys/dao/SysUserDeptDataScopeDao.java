/*
 * MyBatis mapper for user department data scope, with three string-list lookups, each keyed by
 * orgCode and userId bound by name.
 */
package io.briletec.modules.sys.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.sys.entity.SysUserDeptDataScopeEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 数据权限表
 *
 */
@Mapper
public interface SysUserDeptDataScopeDao extends BaseDao<SysUserDeptDataScopeEntity> {
    List<String> getDeptDataScope(@Param("orgCode") String orgCode, @Param("userId") String userId);

    /**
     * Uses the same key pair as getDeptDataScope and getDeptCodeDataScopeName; each returns its
     * own list of strings.
     */
    List<String> getDeptCodeDataScope(@Param("orgCode") String orgCode, @Param("userId") String userId);

    List<String> getDeptCodeDataScopeName(@Param("orgCode") String orgCode, @Param("userId") String userId);
}
