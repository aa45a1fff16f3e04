package io.briletec.modules.hisregister.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.hisregister.entity.HisRegisterRecordEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * his挂号记录
 *
 */
@Mapper
public interface HisRegisterRecordDao extends BaseDao<HisRegisterRecordEntity> {
	
}
