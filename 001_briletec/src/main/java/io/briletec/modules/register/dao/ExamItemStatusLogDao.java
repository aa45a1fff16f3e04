/*
 * MyBatis mapper for exam item status log rows. Besides the BaseDao members, it offers
 * callExamStatusLogDj, which passes an exam number to the database together with the acting user,
 * department and organization.
 */
package io.briletec.modules.register.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.register.entity.ExamItemStatusLogEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ExamItemStatusLogDao extends BaseDao<ExamItemStatusLogEntity> {


    void callExamStatusLogDj(@Param("examNo") String examNo, @Param("createUserId") String createUserId,@Param("createUserName") String createUserName,@Param("deptCode") String deptCode,@Param("orgCode") String orgCode);
}
