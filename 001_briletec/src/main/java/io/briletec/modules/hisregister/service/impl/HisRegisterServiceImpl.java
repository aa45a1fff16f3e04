/*
 * Serves the registration table, where each row is keyed by patient ID and hospital code. It
 * provides paged list queries, visit and removal flag updates, and upserts. The four page methods
 * share one flow: adjust the filter keys with paramsToLike, start a PageHelper page, then run a
 * DAO query that PageHelper limits and counts. Each save writes the main row first and then passes
 * a converted copy to the record service, so every save also leaves a per-visit row. savePatient
 * also notifies the removal service that the patient has been registered again.
 */
package io.briletec.modules.hisregister.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.DateUtils;
import io.briletec.modules.hisregister.dao.HisRegisterDao;
import io.briletec.modules.hisregister.dto.HisRegisterDTO;
import io.briletec.modules.hisregister.dto.SaveHisRegisterDTO;
import io.briletec.modules.hisregister.entity.HisRegisterEntity;
import io.briletec.modules.hisregister.entity.HisRegisterRecordEntity;
import io.briletec.modules.hisregister.param.DeletePatientParam;
import io.briletec.modules.hisregister.param.JzParam;
import io.briletec.modules.hisregister.param.RemovePatientParam;
import io.briletec.modules.hisregister.service.HisRegisterRecordService;
import io.briletec.modules.hisregister.service.HisRegisterService;
import io.briletec.modules.qgpatientremove.service.QgPatientRemoveService;
import io.briletec.modules.security.user.SecurityUser;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * his挂号记录表
 *
 */
@Service
public class HisRegisterServiceImpl extends BaseServiceImpl<HisRegisterDao, HisRegisterEntity> implements HisRegisterService {

	/**
	 * Receives a copy of each saved registration, replaced by patient, hospital and jz number.
	 */
	@Autowired
	private HisRegisterRecordService hisRegisterRecordService;
	/**
	 * Notified when a patient is removed and when a patient is saved again.
	 */
	@Autowired
	private QgPatientRemoveService qgPatientRemoveService;

	@Override
	public PageData<HisRegisterDTO> mzPage(Map<String, Object> params) {
		this.paramsToLike(params, "patientId","patientName","mzNumber","doctorName");
		// page and limit must be present and numeric or parsing throws. startPage affects only the
		// next query, so the DAO call must follow it directly. For page=2 and limit=10, PageHelper
		// returns rows 11 to 20, and getTotal holds the full match count.
		PageHelper.startPage(Integer.parseInt(params.get("page").toString()), Integer.parseInt(params.get("limit").toString()));
		List<HisRegisterDTO> list = baseDao.getMzList(params);
		PageInfo<HisRegisterDTO> pageInfo = new PageInfo<>(list);
		return new PageData<>(pageInfo.getList(), pageInfo.getTotal());
	}

	@Override
	public PageData<HisRegisterDTO> qgMzPage(Map<String, Object> params) {
		this.paramsToLike(params, "patientId","patientName","mzNumber","doctorName");
		PageHelper.startPage(Integer.parseInt(params.get("page").toString()), Integer.parseInt(params.get("limit").toString()));
		// Same paging flow as mzPage, run against the getQgMzList query.
		List<HisRegisterDTO> list = baseDao.getQgMzList(params);
		PageInfo<HisRegisterDTO> pageInfo = new PageInfo<>(list);
		return new PageData<>(pageInfo.getList(), pageInfo.getTotal());
	}

	@Override
	public PageData<HisRegisterDTO> qgYjPage(Map<String, Object> params) {
		this.paramsToLike(params, "patientId","patientName","mzNumber","doctorName");
		PageHelper.startPage(Integer.parseInt(params.get("page").toString()), Integer.parseInt(params.get("limit").toString()));
		// Same paging flow as mzPage, run against the getQgYjList query.
		List<HisRegisterDTO> list = baseDao.getQgYjList(params);
		PageInfo<HisRegisterDTO> pageInfo = new PageInfo<>(list);
		return new PageData<>(pageInfo.getList(), pageInfo.getTotal());
	}

	@Override
	public HisRegisterDTO getPatientInfo(Map<String, Object> params) {
		return baseDao.getPatientInfo(params);
	}

	@Override
	public void deletePatient(DeletePatientParam data) {
		// Deletes the main rows matching patient and hospital, without a date filter; the
		// record-table copies are left as they are.
		baseDao.delete(new QueryWrapper<HisRegisterEntity>().eq("PATIENT_ID", data.getPatientId()).eq("HOSPITAL_CODE", data.getOrgCode()));
	}

	@Override
	public PageData<HisRegisterDTO> qgCzPage(Map<String, Object> params) {
		this.paramsToLike(params, "patientId","patientName","mzNumber","doctorName");
		PageHelper.startPage(Integer.parseInt(params.get("page").toString()), Integer.parseInt(params.get("limit").toString()));
		// Same paging flow as mzPage, run against the getQgCzList query.
		List<HisRegisterDTO> list = baseDao.getQgCzList(params);
		PageInfo<HisRegisterDTO> pageInfo = new PageInfo<>(list);
		return new PageData<>(pageInfo.getList(), pageInfo.getTotal());
	}

	@Override
	public void jz(JzParam data) {
		// Fields not set here stay null. Under MyBatis-Plus's default null-skipping update, only
		// the visit flag, doctor and time change on the matching rows.
		HisRegisterEntity entity = new HisRegisterEntity();
		//已就诊
		entity.setIsJz(1);
		entity.setJzDoctorCode(SecurityUser.getEmployeeId());
		entity.setJzTime(new Date());
		entity.setJzDoctorName(SecurityUser.getUser().getRealName());
		update(entity, new QueryWrapper<HisRegisterEntity>().eq("PATIENT_ID", data.getPatientId()).eq("HOSPITAL_CODE", data.getOrgCode()));
	}

	@Override
	public HisRegisterEntity getTodayPatient(String patientId,String hospitalOrgCode) {
		// Compares the database-side to_char of his_time with DateUtils.format of today, so both
		// formats must agree for a row to match. saveHisRecord keeps one row per patient and
		// hospital, so at most one row is expected.
		return baseDao.selectOne(new QueryWrapper<HisRegisterEntity>().eq("patient_id",patientId).eq("hospital_code",hospitalOrgCode).eq("to_char(his_time,'yyyy-MM-dd')", DateUtils.format(new Date())));
	}

	@Override
	public String selectJzNumber() {
		return baseDao.selectJzNumber();
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void saveHisRecord(HisRegisterEntity hisRegisterEntity) {
		//将挂号记录放入到his接口记录表(每个患者每个机构一条数据)
		hisRegisterEntity.setHisTime(new Date());
		// Upsert by patient and hospital: a count above zero updates the existing row in place,
		// while zero inserts a new one, both carrying the hisTime just set.
		Integer count = baseDao.selectCount(new QueryWrapper<HisRegisterEntity>().eq("PATIENT_ID",hisRegisterEntity.getPatientId()).eq("HOSPITAL_CODE",hisRegisterEntity.getHospitalCode()));
		if(count > 0){
			update(hisRegisterEntity, new QueryWrapper<HisRegisterEntity>().eq("PATIENT_ID", hisRegisterEntity.getPatientId()).eq("HOSPITAL_CODE", hisRegisterEntity.getHospitalCode()));
		}else{
			insert(hisRegisterEntity);
		}
		//保存his接口请求记录表
		hisRegisterRecordService.saveOrUpdate(ConvertUtils.sourceToTarget(hisRegisterEntity, HisRegisterRecordEntity.class));
	}

	@Override
	public void updatePatient(HisRegisterDTO data) {
		// Converts the DTO and updates the rows matching its patient ID and hospital code; DTO
		// fields that convert to null are skipped by the default update strategy.
		baseDao.update(ConvertUtils.sourceToTarget(data, HisRegisterEntity.class),new QueryWrapper<HisRegisterEntity>().eq("patient_id", data.getPatientId()).eq("hospital_code", data.getHospitalCode()));
	}

	@Override
	public HisRegisterEntity selectPatientId(String orgCode,String patientIdNumber) {
		// Several rows can share one card number at a hospital. Ordering by HIS_TIME descending
		// returns the most recent one, and the method returns null when nothing matches.
		List<HisRegisterEntity> list = baseDao.selectList(new QueryWrapper<HisRegisterEntity>().eq("hospital_code", orgCode).eq("patient_id_number", patientIdNumber).orderByDesc("HIS_TIME"));
		if (CollUtil.isNotEmpty(list)) {
			return list.get(0);
		}
		return null;
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void savePatient(SaveHisRegisterDTO data) {
		// The copied request is stamped with registration time, the registering doctor from the
		// logged-in user, and flags. Resetting isRemove to 0 lets a patient removed earlier show
		// again after being saved.
		HisRegisterEntity hisRegisterEntity = ConvertUtils.sourceToTarget(data, HisRegisterEntity.class);
		//将挂号记录放入到his接口记录表(每个患者每个机构一条数据)
		hisRegisterEntity.setHisTime(new Date());
		//挂号医生信息
		hisRegisterEntity.setGhDoctorName(SecurityUser.getUser().getRealName());
		hisRegisterEntity.setGhDoctorCode(SecurityUser.getEmployeeId());
		//非移除状态
		hisRegisterEntity.setIsRemove(0);
		//区管标识
		hisRegisterEntity.setIsQg(1);
		// The fetched row is used only to test whether one exists before choosing update or
		// insert.
		HisRegisterEntity dbEntity = baseDao.selectOne(new QueryWrapper<HisRegisterEntity>().eq("PATIENT_ID", hisRegisterEntity.getPatientId()).eq("HOSPITAL_CODE", hisRegisterEntity.getHospitalCode()));
		if(null != dbEntity){
			update(hisRegisterEntity, new QueryWrapper<HisRegisterEntity>().eq("PATIENT_ID", hisRegisterEntity.getPatientId()).eq("HOSPITAL_CODE", hisRegisterEntity.getHospitalCode()));
		}else{
			insert(hisRegisterEntity);
		}
		//保存his接口请求记录表
		hisRegisterRecordService.saveOrUpdate(ConvertUtils.sourceToTarget(hisRegisterEntity, HisRegisterRecordEntity.class));
		// This runs last in the same transaction and passes the hisTime set above; an exception
		// here rolls back the main-row and record-row writes.
		qgPatientRemoveService.releasePatient(hisRegisterEntity.getPatientId(), hisRegisterEntity.getHospitalCode(), hisRegisterEntity.getHisTime());
	}

	@Override
	public List<String> getWxPatientId(String patientIdNumber) {
		return baseDao.getWxPatientId(patientIdNumber);
	}

	@Override
	public void removePatient(RemovePatientParam data) {
		// Only isRemove is set, so the update flips that flag on the matching rows and keeps them
		// in the table; the record table is not changed.
		HisRegisterEntity entity = new HisRegisterEntity();
		//已移除
		entity.setIsRemove(1);
		update(entity, new QueryWrapper<HisRegisterEntity>().eq("patient_id", data.getPatientId()).eq("hospital_code", data.getOrgCode()));
		// The whole param, including jzDate, goes to the removal service after the flag update.
		qgPatientRemoveService.removePatient(data);
	}
}
