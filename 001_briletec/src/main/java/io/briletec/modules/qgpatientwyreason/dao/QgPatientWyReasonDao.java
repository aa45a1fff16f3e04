/*
 * MyBatis mapper for QgPatientWyReasonEntity. The service's queries come from methods inherited
 * through BaseDao.
 */
package io.briletec.modules.qgpatientwyreason.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.qgpatientwyreason.entity.QgPatientWyReasonEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface QgPatientWyReasonDao  extends BaseDao<QgPatientWyReasonEntity> {
}
