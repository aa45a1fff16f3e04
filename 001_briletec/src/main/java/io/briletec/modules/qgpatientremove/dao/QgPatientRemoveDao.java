/*
 * MyBatis-Plus mapper for QgPatientRemoveEntity that declares no methods of its own, so callers
 * use the inherited BaseDao ones.
 */
package io.briletec.modules.qgpatientremove.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.qgpatientremove.entity.QgPatientRemoveEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface QgPatientRemoveDao extends BaseDao<QgPatientRemoveEntity> {

}
