package io.briletec.modules.opera.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.opera.entity.QgOperaStatusLogEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 手术预约状态日志表
 *
 */
@Mapper
public interface QgOperaStatusLogDao extends BaseDao<QgOperaStatusLogEntity> {
	
}
