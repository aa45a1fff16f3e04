/*
 * Service for the per-visit registration copy table, adding a replace operation to the base CRUD.
 */
package io.briletec.modules.hisregister.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.hisregister.entity.HisRegisterRecordEntity;

/**
 * 患者梯队记录表
 */
public interface HisRegisterRecordService extends BaseService<HisRegisterRecordEntity> {

	void saveOrUpdate(HisRegisterRecordEntity sourceToTarget);
}
