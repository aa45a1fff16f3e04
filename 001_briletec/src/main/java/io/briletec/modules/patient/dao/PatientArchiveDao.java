/*
 * Declares a MyBatis mapper for archive entities that adds nothing beyond BaseDao.
 */
package io.briletec.modules.patient.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.patient.entity.PatientArchiveEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PatientArchiveDao extends BaseDao<PatientArchiveEntity> {

}
