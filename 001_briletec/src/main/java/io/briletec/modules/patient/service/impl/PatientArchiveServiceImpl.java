/*
 * Manages a patient's archives, looked up by record number (PATIENT_ID) or ID number
 * (PATIENT_ID_NUMBER) and ordered newest first by ARCHIVE_DATE. Listing first attaches archives
 * stored only under an ID number to the record number, so rows created by
 * getPatientLastArchiveIdByPatientIdNumber appear later under the record number. Deletion asks the
 * form service first and refuses any archive that still has forms.
 */
package io.briletec.modules.patient.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.DateUtils;
import io.briletec.common.utils.Result;
import io.briletec.modules.bdform.service.BdFormService;
import io.briletec.modules.patient.dao.PatientArchiveDao;
import io.briletec.modules.patient.dto.PatientArchiveDTO;
import io.briletec.modules.patient.entity.PatientArchiveEntity;
import io.briletec.modules.patient.service.PatientArchiveService;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 档案
 *
 */
@Service
public class PatientArchiveServiceImpl extends BaseServiceImpl<PatientArchiveDao, PatientArchiveEntity> implements PatientArchiveService {
	@Autowired
	private BdFormService bdFormService;

	@Override
	public List<PatientArchiveDTO> getList(String patientId, String patientIdNumber) {
		if (StringUtils.isNotBlank(patientIdNumber)) {
			PatientArchiveEntity entity = new PatientArchiveEntity();
			entity.setPatientId(patientId);
			// Sets PATIENT_ID only on rows with this ID number whose PATIENT_ID is null; rows
			// already linked to a record number are left as they are.
			baseDao.update(entity, new QueryWrapper<PatientArchiveEntity>().eq("PATIENT_ID_NUMBER", patientIdNumber).isNull("PATIENT_ID"));
		}

		// Sorted by newest ARCHIVE_DATE first, and includes any rows linked by the update above.
		List<PatientArchiveEntity> resList = baseDao.selectList(new QueryWrapper<PatientArchiveEntity>().eq("PATIENT_ID", patientId).orderByDesc("ARCHIVE_DATE"));
		return ConvertUtils.sourceToTarget(resList, PatientArchiveDTO.class);
	}

	@Override
	public Result addArchive(PatientArchiveDTO dto) {
		// Checks for duplicates on the pair of record number and archive date: a second archive
		// for the same patient on the same date gets an error Result instead of an insert.
		int count = baseDao.selectCount(new QueryWrapper<PatientArchiveEntity>().eq("PATIENT_ID", dto.getPatientId()).eq("ARCHIVE_DATE", dto.getArchiveDate()));
		if (count > 0) {
			return new Result().error(dto.getArchiveDate() + "，档案已存在");
		}
		PatientArchiveEntity entity = ConvertUtils.sourceToTarget(dto, PatientArchiveEntity.class);
		insert(entity);
		return new Result();
	}

	@Override
	public Result deleteArchive(String id) {
		// Any form tied to this archive id blocks the delete.
		Integer count = bdFormService.getCountByArchiveId(id);
		if (count > 0) {
			return new Result().error("该档案下存在病历，无法删除");
		}
		deleteById(id);
		return new Result();
	}

	@Override
	public String getPatientLastArchiveId(String patientId) {
		// Reuses the newest archive if one exists; otherwise it inserts one dated today as
		// yyyy-MM-dd and returns the id that insert set on the entity.
		List<PatientArchiveEntity> resList = baseDao.selectList(new QueryWrapper<PatientArchiveEntity>().eq("PATIENT_ID", patientId).orderByDesc("ARCHIVE_DATE"));
		if (CollUtil.isNotEmpty(resList)) {
			return resList.get(0).getId();
		}
		PatientArchiveEntity entity = new PatientArchiveEntity();
		entity.setArchiveDate(DateUtils.format(new Date(), "yyyy-MM-dd"));
		entity.setPatientId(patientId);
		entity.setCreateDate(new Date());
		insert(entity);
		return entity.getId();
	}

	@Override
	public String getPatientLastArchiveIdByPatientIdNumber(String patientIdNumber) {
		// Works like getPatientLastArchiveId but is keyed by ID number; a new row has no
		// PATIENT_ID until getList links it.
		List<PatientArchiveEntity> resList = baseDao.selectList(new QueryWrapper<PatientArchiveEntity>().eq("PATIENT_ID_NUMBER", patientIdNumber).orderByDesc("ARCHIVE_DATE"));
		if (CollUtil.isNotEmpty(resList)) {
			return resList.get(0).getId();
		}
		PatientArchiveEntity entity = new PatientArchiveEntity();
		entity.setArchiveDate(DateUtils.format(new Date(), "yyyy-MM-dd"));
		entity.setPatientIdNumber(patientIdNumber);
		entity.setCreateDate(new Date());
		insert(entity);
		return entity.getId();
	}
}
