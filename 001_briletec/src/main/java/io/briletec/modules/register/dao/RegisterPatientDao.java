/*
 * MyBatis mapper for registered patients. It returns a patient sequence value, finds a patient id
 * from an ID number within a hospital organization, and lists registered patients using the fields
 * of a GetPatientParam.
 */
package io.briletec.modules.register.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.register.entity.RegisterPatientEntity;
import io.briletec.modules.register.param.GetPatientParam;
import io.briletec.modules.register.vo.RegisterExamInfoVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface RegisterPatientDao extends BaseDao<RegisterPatientEntity> {

    String getPatientSeq();

    String selectPidByIdNumber(@Param("patientIdNumber") String patientIdNumber, @Param("hospitalOrgCode") String hospitalOrgCode);

    List<RegisterExamInfoVO> getRegisterPatientList(GetPatientParam params);
}
