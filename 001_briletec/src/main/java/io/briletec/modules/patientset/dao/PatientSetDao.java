package io.briletec.modules.patientset.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.patientset.entity.PatientSetEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 患者设置管理
 *
 */
@Mapper
public interface PatientSetDao extends BaseDao<PatientSetEntity> {

}
