/*
 * MyBatis mapper for user token records, adding lookups by token or by user id and an update that
 * sets the token for a user id.
 */
package io.briletec.modules.security.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.security.entity.SysUserTokenEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 用户Token
 * 
 */
@Mapper
public interface SysUserTokenDao extends BaseDao<SysUserTokenEntity> {

    SysUserTokenEntity getByToken(String token);

    SysUserTokenEntity getByUserId(String userId);

    void updateToken(@Param("userId")String userId, @Param("token")String token);
}
