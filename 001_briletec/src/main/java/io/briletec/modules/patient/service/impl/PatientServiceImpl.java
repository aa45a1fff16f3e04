/*
 * Handles patient records keyed by record number, with paged listing through PageHelper. Save and
 * update first check whether the record number exists, then copy the DTO onto an entity and map
 * orgCode to hospitalOrgCode. Delete requires both the record number and the organisation code to
 * match.
 */
package io.briletec.modules.patient.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.Result;
import io.briletec.modules.patient.dao.PatientDao;
import io.briletec.modules.patient.dto.PatientDTO;
import io.briletec.modules.patient.entity.PatientEntity;
import io.briletec.modules.patient.service.PatientService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * patient
 *
 */
@Service
public class PatientServiceImpl extends BaseServiceImpl<PatientDao, PatientEntity> implements PatientService {

	@Override
	public PageData<PatientDTO> page(Map<String, Object> params) {
		paramsToLike(params, new String[]{"patientId", "patientName", "patientIdNumber"});
		//分页
		PageHelper.startPage(Integer.parseInt(params.get("page").toString()), Integer.parseInt(params.get("limit").toString()));
		// PageHelper.startPage applies only to the next query on this thread, so nothing may run
		// between the two calls. page and limit must be present and numeric, or the parsing
		// throws.
		List<PatientDTO> list = this.baseDao.getList(params);
		// PageInfo reads the total count from the page list that PageHelper returned.
		PageInfo<PatientDTO> pageInfo = new PageInfo<>(list);
		return new PageData<>(pageInfo.getList(), pageInfo.getTotal());
	}

	@Override
	public PatientDTO getInfo(String patientId, String orgCode) {
		return this.baseDao.getInfo(patientId, orgCode);
	}

	@Override
	public Result updatePatient(PatientDTO dto) {
		// Existence is checked by record number alone, whatever the organisation.
		int count = baseDao.selectCount(new QueryWrapper<PatientEntity>().eq("PATIENT_ID", dto.getPatientId()));
		if (count == 0) {
			return new Result().error("病历号不存在");
		}

		PatientEntity entity = ConvertUtils.sourceToTarget(dto, PatientEntity.class);
		entity.setHospitalOrgCode(dto.getOrgCode());
		// updateById matches on the entity's id field, not on the record number checked above.
		updateById(entity);
		return new Result();
	}

	@Override
	public Result savePatient(PatientDTO dto) {
		int count = baseDao.selectCount(new QueryWrapper<PatientEntity>().eq("PATIENT_ID", dto.getPatientId()));
		if (count > 0) {
			return new Result().error("病历号已存在");
		}
		PatientEntity entity = ConvertUtils.sourceToTarget(dto, PatientEntity.class);
		entity.setHospitalOrgCode(dto.getOrgCode());
		insert(entity);
		return new Result();
	}

	@Override
	public Result deletePatient(String patientId, String orgCode) {
		// Returns success even when no row matched.
		baseDao.delete(new QueryWrapper<PatientEntity>().eq("PATIENT_ID", patientId).eq("HOSPITAL_ORG_CODE", orgCode));
		return new Result();
	}
}
