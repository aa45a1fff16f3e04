/*
 * Declares the MyBatis mapper for patients, adding a map-driven list query and a single-record
 * lookup to BaseDao.
 */
package io.briletec.modules.patient.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.patient.dto.PatientDTO;
import io.briletec.modules.patient.entity.PatientEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
* 患者
*/
@Mapper
public interface PatientDao extends BaseDao<PatientEntity> {

    List<PatientDTO> getList(Map<String,Object> map);

    PatientDTO getInfo(@Param("patientId") String patientId, @Param("orgCode") String orgCode);
}
