/*
 * Declares a MyBatis mapper query returning the verify-user link DTOs for one exam code.
 */
package io.briletec.modules.dict.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.dict.dto.DictExamitemVerifyUserDTO;
import io.briletec.modules.dict.entity.DictExamitemVerifyUserEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 检查项目复核用户关联表
 * 
 */
@Mapper
public interface DictExamitemVerifyUserServiceDao extends BaseDao<DictExamitemVerifyUserEntity> {


	/**
	 * Filters by examCode only, bound as the named parameter examCode.
	 */
	List<DictExamitemVerifyUserDTO> getList(@Param("examCode") String examCode);
}
