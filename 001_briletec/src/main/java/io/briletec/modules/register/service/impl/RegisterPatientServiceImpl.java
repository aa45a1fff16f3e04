/*
 * Keeps registered patients unique by ID number within a hospital organisation. `saveOrUpdate`
 * updates the existing patient or inserts a new one, and returns the patient id either way. New
 * ids are today's yyMMdd followed by the DAO's patient sequence value.
 */
package io.briletec.modules.register.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.DateUtils;
import io.briletec.modules.register.dao.RegisterPatientDao;
import io.briletec.modules.register.entity.RegisterPatientEntity;
import io.briletec.modules.register.param.GetPatientParam;
import io.briletec.modules.register.service.RegisterPatientService;
import io.briletec.modules.register.vo.RegisterExamInfoVO;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class RegisterPatientServiceImpl extends BaseServiceImpl<RegisterPatientDao, RegisterPatientEntity>
		implements RegisterPatientService {
	@Override
	public String saveOrUpdate(RegisterPatientEntity entity) {
		// A non-blank id found for this ID number and org means the row is updated in place,
		// matched by patient id and org.
		String patientId=baseDao.selectPidByIdNumber(entity.getPatientIdNumber(), entity.getHospitalOrgCode());
		if(StringUtils.isNotBlank(patientId)) {
			entity.setPatientId(patientId);
			this.update(entity, new QueryWrapper<RegisterPatientEntity>().eq("PATIENT_ID", entity.getPatientId()).
					eq("HOSPITAL_ORG_CODE", entity.getHospitalOrgCode()));
		}else {
			// For example, the sequence value "123" yields today's six-digit yyMMdd followed by
			// "123".
			patientId=DateUtils.format(new Date(),"yyMMdd")+baseDao.getPatientSeq();
			entity.setPatientId(patientId);
			this.insert(entity);
		}
		return patientId;
	}
	@Override
	public List<RegisterExamInfoVO> getRegisterPatientList(GetPatientParam dto) {
		return baseDao.getRegisterPatientList(dto);
	}
	@Override
	public String getSeqPatientId() {
		// Returns the bare sequence value, without the date prefix that `saveOrUpdate` adds.
		return baseDao.getPatientSeq();
	}
}
