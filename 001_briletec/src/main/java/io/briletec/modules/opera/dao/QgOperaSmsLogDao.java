package io.briletec.modules.opera.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.opera.entity.QgOperaSmsLogEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 手术短信日志表
 *
 */
@Mapper
public interface QgOperaSmsLogDao extends BaseDao<QgOperaSmsLogEntity> {
	
}
