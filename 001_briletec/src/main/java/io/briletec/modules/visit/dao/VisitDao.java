package io.briletec.modules.visit.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.visit.entity.VisitEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 随访方案
 */
@Mapper
public interface VisitDao extends BaseDao<VisitEntity> {


}
