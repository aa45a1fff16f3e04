/*
 * MyBatis mapper for users: lookups by employee id and user id, password update, user lists by
 * param object or map, doctor lists and name lists.
 */
package io.briletec.modules.sys.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.common.param.UserPageParam;
import io.briletec.modules.sys.dto.SysUserDTO;
import io.briletec.modules.sys.entity.SysUserEntity;
import io.briletec.modules.sys.vo.DoctorVO;
import io.briletec.modules.sys.vo.SysUserVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 用户
 *
 */
@Mapper
public interface SysUserDao extends BaseDao<SysUserEntity> {
    /**
     * SysUserController uses this lookup as the unique account key when saving a user and when
     * checking who may change a password.
     */
    SysUserDTO getByEmployeeId(@Param("employeeId") String employeeId);

    /**
     * Targets the row by employee id, not user id, and returns the statement's int result.
     */
    int updatePassword(@Param("employeeId") String employeeId, @Param("newPassword") String newPassword);

    /**
     * Returns the entity; getById below returns a DTO, and both are keyed by userId.
     */
    SysUserEntity getByUserId(@Param("userId") String userId);

    /**
     * Takes the UserPageParam object itself, so its properties are the statement parameters;
     * getList below takes a map instead.
     */
    List<SysUserVO> getUserList(UserPageParam param);

    List<SysUserVO> getList(Map<String,Object> params);

    List<DoctorVO> getDoctorList(@Param("type") Integer type, @Param("orgCode") String orgCode);

    SysUserDTO getById(@Param("userId") String userId);

    String test();

    /**
     * Takes a list bound as list and returns a list of name strings.
     */
    List<String> getUserNameList(@Param("list") List<String> list);
}
