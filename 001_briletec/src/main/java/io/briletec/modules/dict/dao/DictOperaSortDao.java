package io.briletec.modules.dict.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.dict.entity.DictOperaSortEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 
 * 操作归类表
 */
@Mapper
public interface DictOperaSortDao extends BaseDao<DictOperaSortEntity> {
	
}
