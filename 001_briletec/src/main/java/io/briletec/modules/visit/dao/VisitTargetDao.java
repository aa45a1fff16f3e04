package io.briletec.modules.visit.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.visit.entity.VisitTargetEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 绑定患者随访指标
 */
@Mapper
public interface VisitTargetDao extends BaseDao<VisitTargetEntity> {


}
