/*
 * Stores per-visit copies of registration records, replacing any existing copy that has the same
 * patient, hospital and jz number.
 */
package io.briletec.modules.hisregister.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.modules.hisregister.dao.HisRegisterRecordDao;
import io.briletec.modules.hisregister.entity.HisRegisterRecordEntity;
import io.briletec.modules.hisregister.service.HisRegisterRecordService;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 患者梯队记录表
 *
 */
@Service
public class HisRegisterRecordServiceImpl extends BaseServiceImpl<HisRegisterRecordDao, HisRegisterRecordEntity> implements HisRegisterRecordService {

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void saveOrUpdate(HisRegisterRecordEntity sourceToTarget) {
		// Deleting rows with the same patient, hospital and jz number before inserting keeps that
		// triple unique; in one transaction, a failed insert also undoes the delete.
		baseDao.delete(new QueryWrapper<HisRegisterRecordEntity>().eq("patient_id",sourceToTarget.getPatientId()).eq("hospital_code",sourceToTarget.getHospitalCode()).eq("jz_number",sourceToTarget.getJzNumber()));
		insert(sourceToTarget);
	}
}
