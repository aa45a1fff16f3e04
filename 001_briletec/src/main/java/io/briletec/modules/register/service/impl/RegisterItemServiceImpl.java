/*
 * Backs registration exam items, one row per item of a registration, which is identified by its
 * RIS number. List queries first narrow the caller's parameters to the department data scope of
 * the current user. `save` creates the numbered items and their status log entries. Cancel, call
 * and finish each load the live row, reject invalid states, then hand the change to a DAO call
 * that records the current user. Patient matching uses a look-back date window taken from device
 * configuration. `asyncZeissFile` stores a device file and then finishes the exam through
 * `finishExamItem`.
 */
package io.briletec.modules.register.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import io.briletec.common.exception.RenException;
import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.status.ExamStatus;
import io.briletec.common.utils.DateUtils;
import io.briletec.common.utils.FileUtils;
import io.briletec.modules.dict.entity.DictTransmitEntity;
import io.briletec.modules.dict.service.DictTransmitService;
import io.briletec.modules.littlecheck.entity.SysExamDeviceConfEntity;
import io.briletec.modules.littlecheck.service.SysExamDeviceConfService;
import io.briletec.modules.outside.param.AsyncZeissFileParam;
import io.briletec.modules.outside.vo.WxExamItemDataVO;
import io.briletec.modules.register.dao.RegisterItemDao;
import io.briletec.modules.register.dto.ExamItemDTO;
import io.briletec.modules.register.entity.ExamFilesEntity;
import io.briletec.modules.register.entity.ExamItemStatusLogEntity;
import io.briletec.modules.register.entity.RegisterItemEntity;
import io.briletec.modules.register.param.DelRegisterParam;
import io.briletec.modules.register.param.UpdateExamStatusParam;
import io.briletec.modules.register.service.ExamFilesService;
import io.briletec.modules.register.service.ExamItemStatusLogService;
import io.briletec.modules.register.service.RegisterItemService;
import io.briletec.modules.register.vo.CheckCountFormartVO;
import io.briletec.modules.register.vo.OneKeyTansExamVO;
import io.briletec.modules.register.vo.RegisterExamInfoVO;
import io.briletec.modules.register.vo.RegisterItemInfoVO;
import io.briletec.modules.security.user.SecurityUser;
import io.briletec.modules.sys.service.SysSystemConfService;
import io.briletec.modules.sys.service.SysUserDeptDataScopeService;
import io.briletec.modules.upload.entity.UploadEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class RegisterItemServiceImpl extends BaseServiceImpl<RegisterItemDao, RegisterItemEntity>
		implements RegisterItemService {

	@Autowired
	private SysSystemConfService sysSystemConfService;
	@Autowired
	private ExamItemStatusLogService statusLogService;
	@Autowired
	private SysUserDeptDataScopeService dataScopeService;
	@Autowired
	private DictTransmitService transmitService;
	@Autowired
	private SysExamDeviceConfService deviceConfService;
	@Autowired
	private ExamFilesService examFilesService;
	@Override
	public PageData<RegisterExamInfoVO> page(Map<String, Object> params) {
		paramsToLike(params,"patientName","patientId","sqysName","jcysName","mzNumber");
		//获取数据权限
		String orgCode=(String) params.get("orgCode");
		// The data scope is looked up from the request's orgCode and the logged-in user. deptCodes
		// is added only when the list is non-empty, so an empty scope leaves the filter out of the
		// query.
		List<String> deptCodes=dataScopeService.getDeptCodeDataScope(orgCode, SecurityUser.getUserId());
		if(CollUtil.isNotEmpty(deptCodes)) {
			params.put("deptCodes", deptCodes);
		}
		//分页
		String page=(String) params.get("page");
        String limit=(String) params.get("limit");
        // page and limit must be String values, or the cast above fails; a null or non-numeric
        // value makes parseInt throw. `startPage` must come directly before `getList`, because
        // PageHelper pages the next query run on this thread.
        PageHelper.startPage(Integer.parseInt(page), Integer.parseInt(limit));
		List<RegisterExamInfoVO> list=baseDao.getList(params);
		PageInfo<RegisterExamInfoVO> pageInfo=new PageInfo<RegisterExamInfoVO>(list);
		// Paging through `getPageData` with the VO class differs from the other page methods,
		// which build PageData directly.
		return getPageData(pageInfo.getList(), pageInfo.getTotal(), RegisterExamInfoVO.class);
	}
	@Override
	public PageData<RegisterExamInfoVO> getHandCancelPatientList(Map<String, Object> params) {
		paramsToLike(params,"patientId","patientName","mzNumber");
		//获取数据权限
		String orgCode=(String) params.get("orgCode");
		List<String> deptCodes=dataScopeService.getDeptCodeDataScope(orgCode, SecurityUser.getUserId());
		if(CollUtil.isNotEmpty(deptCodes)) {
			params.put("deptCodes", deptCodes);
		}
		//分页
		PageHelper.startPage(Integer.parseInt(params.get("page").toString()), Integer.parseInt(params.get("limit").toString()));
		List<RegisterExamInfoVO> list=baseDao.getHandCancelPatientList(params);
		PageInfo<RegisterExamInfoVO> pageInfo=new PageInfo<RegisterExamInfoVO>(list);
		return new PageData<>(pageInfo.getList(),pageInfo.getTotal());
	}
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void save(String patientId, String risNo, String deptCode, String orgCode,List<ExamItemDTO> prjList) {
		//项目列表
		List<RegisterItemEntity> list=new ArrayList<RegisterItemEntity>();
		//项目状态变化列表
		List<ExamItemStatusLogEntity> logEntityList=new ArrayList<ExamItemStatusLogEntity>();
		// The counter starts at 1 because it becomes the item number. For risNo "R100" with two
		// items, the exam numbers are "R100_1" and "R100_2" and the item numbers are "1" and "2".
		for(int i=1;i<=prjList.size();i++) {
			RegisterItemEntity entity=new RegisterItemEntity();
			ExamItemStatusLogEntity logEntity=new ExamItemStatusLogEntity();
			entity.setPatientId(patientId);
			entity.setRisNo(risNo);
			entity.setHospitalOrgCode(orgCode);
			entity.setExamineItemCode(prjList.get(i-1).getExamineCode());
			entity.setExamineItem(prjList.get(i-1).getExamineItem());
			entity.setExamNo(risNo+"_"+i);
			entity.setExamItemNo(String.valueOf(i));
			entity.setRisSubclass(prjList.get(i-1).getRisSubclass());
			entity.setRisModality(prjList.get(i-1).getRisModality());
			entity.setExamineRoom(prjList.get(i-1).getExamineRoom());
			entity.setCreateTime(new Date());
			entity.setCostsNum(prjList.get(i-1).getCostsNum());
            entity.setOdRisSubclassBz(prjList.get(i - 1).getOdRisSubclassBz());
            entity.setOsRisSubclassBz(prjList.get(i - 1).getOsRisSubclassBz());
            //合并左右眼备注
			String str=new String();
			if(StringUtils.isNotBlank(entity.getOdRisSubclassBz())) {
				str="右眼："+entity.getOdRisSubclassBz()+" ";
			}
			if(StringUtils.isNotBlank(entity.getOsRisSubclassBz())) {
				str+="左眼："+entity.getOsRisSubclassBz()+" ";
			}
            entity.setAllRisSubclassBz(str);
			list.add(entity);
			
			logEntity.setExamNo(entity.getExamNo());
			// Each log entry carries the logged-in user's real name and employee id, so this
			// method needs an authenticated caller.
			logEntity.setCreateUserName(SecurityUser.getUser().getRealName());
			logEntity.setCreateUserId(SecurityUser.getEmployeeId());
			logEntity.setDeptCode(deptCode);
			logEntity.setOrgCode(orgCode);
			logEntityList.add(logEntity);
		}
		// An empty prjList inserts nothing and skips the log call. Otherwise items are written in
		// batches of 20 before their log entries, and the transaction rolls both back if either
		// step throws.
		if(CollUtil.isNotEmpty(list)) {
			this.insertBatch(list, 20);
		}
		if(CollUtil.isNotEmpty(logEntityList)) {
			 statusLogService.callExamStatusLogDj(logEntityList);
		}
	}
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void deleteByRisNo(DelRegisterParam dto) {
		// Every item of the registration is cancelled through the same DAO call as
		// `cancelExamItem`, with one shared abort reason. Unlike `cancelExamItem`, no status is
		// checked first.
		List<String> examNos=baseDao.getExamNosByRisNo(dto.getRisNo());
		if(CollUtil.isNotEmpty(examNos)) {
			for(String examNo:examNos) {
				baseDao.callExamItemQx(examNo, SecurityUser.getEmployeeId(),SecurityUser.getUser().getRealName(), 
						dto.getDeptCode(),dto.getOrgCode(),dto.getAbortInfo());
			}
		}
	}
	@Override
	public Integer getExecuteItem(String risNo,Integer finishExam) {
		return baseDao.getExecuteItem(risNo,finishExam);
	}
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void cancelExamItem(UpdateExamStatusParam dto) {
		// Only the row with IS_DELETE = 0 for this exam number is used. `selectOne` expects at
		// most one such row.
		RegisterItemEntity dbEntity=baseDao.selectOne(new QueryWrapper<RegisterItemEntity>().
				eq("EXAM_NO", dto.getExamNo()).eq("IS_DELETE", 0));
		if(null==dbEntity) {
			throw new RenException("记录不存在，请刷新页面或联系管理员");
		}
		// The status values are Integer objects, so they are compared as ints; comparing with ==
		// would test object identity instead.
		if(dbEntity.getExamStatus().intValue()==ExamStatus.STOP_EXAM.intValue()) {
			throw new RenException("此项目已取消");
		}
		// Any status above STOP_EXAM counts as already examined. The message comes from system
		// config key 100021, with the given text as its default.
		if(dbEntity.getExamStatus()>ExamStatus.STOP_EXAM) {
			throw new RenException(sysSystemConfService.getConfValue("100021", "此项目已检查，无法取消"));
		}
		baseDao.callExamItemQx(dto.getExamNo(), SecurityUser.getEmployeeId(),SecurityUser.getUser().getRealName(), 
				dto.getDeptCode(),dto.getOrgCode(),dto.getAbortInfo());
	}
	@Override
	public void finishExamItem(UpdateExamStatusParam dto) {
		RegisterItemEntity dbEntity=baseDao.selectOne(new QueryWrapper<RegisterItemEntity>().
				eq("EXAM_NO", dto.getExamNo()).eq("IS_DELETE", 0));
		if(null==dbEntity) {
			throw new RenException("记录不存在，请刷新页面或联系管理员");
		}
		if(dbEntity.getExamStatus().intValue()==ExamStatus.STOP_EXAM.intValue()) {
			throw new RenException("此项目已取消");
		}
		// The finish time defaults to now. `asyncZeissFile` sets it to the study time instead.
		if(null==dto.getUpdateStatusTime()) {
			dto.setUpdateStatusTime(new Date());
		}
		baseDao.callExamItemWc(dto.getExamNo(), SecurityUser.getEmployeeId(),SecurityUser.getUser().getRealName(), 
				dto.getDeptCode(),dto.getOrgCode(),dto.getUpdateStatusTime());
	}
	@Override
	public void callExamItemHj(UpdateExamStatusParam dto) {
		RegisterItemEntity dbEntity=baseDao.selectOne(new QueryWrapper<RegisterItemEntity>().
				eq("EXAM_NO", dto.getExamNo()).eq("IS_DELETE", 0));
		if(null==dbEntity) {
			throw new RenException("记录不存在，请刷新页面或联系管理员");
		}
		if(dbEntity.getExamStatus().intValue()==ExamStatus.STOP_EXAM.intValue()) {
			throw new RenException("此项目已取消");
		}
		baseDao.callExamItemHj(dto.getExamNo(), SecurityUser.getEmployeeId(),SecurityUser.getUser().getRealName(), 
				dto.getDeptCode(),dto.getOrgCode());
	}
	@Override
	public List<RegisterItemInfoVO> getExamItemList(String risNo) {
		return baseDao.getExamItemList(risNo);
	}
	@Override
	public List<RegisterItemInfoVO> getExamItemListWithLog(String risNo) {
		return baseDao.getExamItemListWithLog(risNo);
	}
	@Override
	public CheckCountFormartVO checkCount(Map<String, Object> params) {
		paramsToLike(params,"patientId","patientName", "sqysName","jcysName");
		//获取数据权限
		String orgCode=(String) params.get("orgCode");
		List<String> deptCodes=dataScopeService.getDeptCodeDataScope(orgCode, SecurityUser.getUserId());
		if(CollUtil.isNotEmpty(deptCodes)) {
			params.put("deptCodes", deptCodes);
		}
		// The DAO returns one status integer per matching item, and the three counts are
		// frequencies over that list. For [1, 0, 1, -1] the result is finish 2, unfinished 1,
		// cancelled 1. Any other value is counted nowhere.
		List<Integer> countVOList = baseDao.checkCount(params);
		CheckCountFormartVO vo =new CheckCountFormartVO();
		// 1 finished, 0 not finished, -1 cancelled.
		vo.setFinishCount(Collections.frequency(countVOList, 1));
		vo.setUnFinishCount(Collections.frequency(countVOList,0));
		vo.setCancelCount(Collections.frequency(countVOList,-1));
		return vo;
	}
	@Override
	public void updateOneKeyTransStatus(String examNo) {
		// The update targets rows by EXAM_NO. It sets the one-key transfer flag to 1 and stamps
		// the current time.
		RegisterItemEntity entity=new RegisterItemEntity();
		entity.setExamNo(examNo);
		entity.setOneKeyTrans(1);
		entity.setOneKeyTransTime(new Date());
		update(entity,new QueryWrapper<RegisterItemEntity>().eq("EXAM_NO", examNo));
	}
	@Override
	public void updateHandCancelReport(String examNo) {
		baseDao.callHandCancelReport(examNo);
	}
	@Override
	public List<WxExamItemDataVO> getWxExamItemList(List<String> pids, String beginDate, String endDate) {
		return baseDao.getWxExamItemList(pids, beginDate, endDate);
	}
	@Override
	public RegisterItemEntity selectInfoByExamNo(String examNo) {
		return baseDao.selectInfoByExamNo(examNo);
	}
	@Override
	public String getModalityByExamNo(String examNo) {
		return baseDao.getModalityByExamNo(examNo);
	}
	@Override
	public List<OneKeyTansExamVO> getAutoMatchPatient(Map<String, Object> params) {
		String deviceId=(String) params.get("deviceId");
		// The date window is set only when a deviceId is given; otherwise any beginDate or endDate
		// already in params is passed through unchanged. With autoMateDays 3 the window runs from
		// three days ago to today. With no transmit config, or no day count, it looks back 10
		// days.
		if(StringUtils.isNotBlank(deviceId)) {
			DictTransmitEntity transmitEntity=transmitService.selectByDeviceId(deviceId);
			if(null!=transmitEntity&&null!=transmitEntity.getAutoMateDays()) {
				//按配置天数
				params.put("endDate", DateUtils.format(new Date()));
				params.put("beginDate", DateUtils.format(DateUtils.addDateDays(new Date(), 0-transmitEntity.getAutoMateDays())));
			}else {
				//默认天数
				params.put("endDate", DateUtils.format(new Date()));
				params.put("beginDate", DateUtils.format(DateUtils.addDateDays(new Date(), -10)));
			}
		}
		return baseDao.getAutoMatchPatient(params);
	}
	@Override
	public PageData<OneKeyTansExamVO> getHandleOperaMatchPatientPage(Map<String, Object> params) {
		// Paged like `getHandCancelPatientList`, but without the department data-scope filter.
		paramsToLike(params,"patientId","patientName","mzNumber");
		//分页
		PageHelper.startPage(Integer.parseInt(params.get("page").toString()), Integer.parseInt(params.get("limit").toString()));
		List<OneKeyTansExamVO> list=baseDao.getHandleOperaMatchPatient(params);
		PageInfo<OneKeyTansExamVO> pageInfo=new PageInfo<OneKeyTansExamVO>(list);
		return new PageData<>(pageInfo.getList(),pageInfo.getTotal());
	}
	@Override
	public List<OneKeyTansExamVO> getHandleOperaMatchPatientList(Map<String, Object> params) {
		// Uses the same query and the same device-based date window as `getAutoMatchPatient`, but
		// also rewrites the search keys and returns every row unpaged.
		paramsToLike(params, "patientId", "patientName", "mzNumber");
		String deviceId=(String) params.get("deviceId");
		if(StringUtils.isNotBlank(deviceId)) {
			DictTransmitEntity transmitEntity=transmitService.selectByDeviceId(deviceId);
			if(null!=transmitEntity&&null!=transmitEntity.getAutoMateDays()) {
				//按配置天数
				params.put("endDate", DateUtils.format(new Date()));
				params.put("beginDate", DateUtils.format(DateUtils.addDateDays(new Date(), 0-transmitEntity.getAutoMateDays())));
			}else {
				//默认天数
				params.put("endDate", DateUtils.format(new Date()));
				params.put("beginDate", DateUtils.format(DateUtils.addDateDays(new Date(), -10)));
			}
		}
		return baseDao.getHandleOperaMatchPatient(params);
	}
	@Override
	public RegisterItemInfoVO getExamItemInfo(String examNo) {
		// A blank exam number returns null without querying.
		if(StringUtils.isNotBlank(examNo)) {
			return baseDao.getExamItemInfo(examNo);
		}
		return null;
	}
	@Override
	public void asyncZeissFile(AsyncZeissFileParam param) {
		// Only the first device configuration for the model is used; no match means nothing is
		// stored.
		List<SysExamDeviceConfEntity> deviceIds=deviceConfService.getDeviceIdListByModel(param.getManufacturerModelName());
		if(CollUtil.isNotEmpty(deviceIds)) {
			SysExamDeviceConfEntity deviceConfEntity=deviceIds.get(0);
			//获取之前X天
			String year=param.getStudyDate().substring(0, 4);
			String month=param.getStudyDate().substring(4, 6);
			String day=param.getStudyDate().substring(6, 8);
			String hour=param.getStudyTime().substring(0, 2);
			String mi=param.getStudyTime().substring(2, 4);
			String ss=param.getStudyTime().substring(4, 6);
			Date endDate=DateUtils.stringToDate(year+"-"+month+"-"+day, "yyyy-MM-dd");
			Date beginDate=null;
			// The look-back runs from the study day, not today: 10 days by default, otherwise the
			// device's autoMateDays.
			if(null==deviceConfEntity.getAutoMateDays()) {
				beginDate=DateUtils.addDateDays(endDate, -10);
			}else {
				beginDate=DateUtils.addDateDays(endDate, 0-deviceConfEntity.getAutoMateDays());
			}
			List<RegisterItemEntity> list=baseDao.getExamNosForZeiss(param.getPatientId(), deviceConfEntity.getIdKey(), 
					DateUtils.format(beginDate,"yyyy-MM-dd"), DateUtils.format(endDate,"yyyy-MM-dd"));
			if(CollUtil.isNotEmpty(list)) {
				// When several items match the patient and device in the window, the first one
				// returned by the DAO receives the file.
				RegisterItemEntity entity=list.get(0);
				// The base directory comes from system config key 100007, with an empty default.
				// The file is written with a lower-case extension, while the record stores the
				// type in upper case.
				String ftpPath=sysSystemConfService.getConfValue("100007", "");
				UploadEntity zeissFile=FileUtils.base64ToFile(param.getFileBase(), StringUtils.lowerCase(param.getFileType()), 
						ftpPath, "zeiss_file");
				// If the base64 content could not be stored as a file, no record is written and
				// the exam status is left unchanged.
				if(null!=zeissFile) {
					// The upload time and the finish time both use the study moment to the second,
					// rebuilt from the same date and time parts.
					Date examTime=DateUtils.stringToDate(year+"-"+month+"-"+day+" "+hour+":"+mi+":"+ss, "yyyy-MM-dd HH:mm:ss");
					ExamFilesEntity filesEntity=new ExamFilesEntity();
					filesEntity.setExamNo(entity.getExamNo());
					filesEntity.setFileNo("1");
					filesEntity.setCreateTime(new Date());
					filesEntity.setFileType(StringUtils.upperCase(param.getFileType()));
					filesEntity.setHospitalOrgCode(entity.getHospitalOrgCode());
					filesEntity.setUploadDevice(deviceConfEntity.getIdKey());
					filesEntity.setUploadTime(examTime);
					// The device's out-link value is stored as both the uploader id and the
					// uploader name.
					filesEntity.setUploadUserId(deviceConfEntity.getOutLink());
					filesEntity.setUploadUserName(deviceConfEntity.getOutLink());
					filesEntity.setFileSource("1");
					filesEntity.setFileStatus(50);
					filesEntity.setFilePath(zeissFile.getFileDirPath());
					filesEntity.setFileName(zeissFile.getFileName());
					examFilesService.insert(filesEntity);
					//更新状态
					UpdateExamStatusParam examStatusParam=new UpdateExamStatusParam();
					examStatusParam.setExamNo(entity.getExamNo());
					examStatusParam.setOrgCode(entity.getHospitalOrgCode());
					examStatusParam.setUpdateStatusTime(examTime);
					// Finishing reuses `finishExamItem`, so its existence and not-cancelled checks
					// apply. A cancelled item makes this call throw RenException after the file
					// row has been inserted. No deptCode is passed.
					finishExamItem(examStatusParam);
				}
				
			}
		}
	}
	@Override
	public Integer getItemPushFlagByExamNo(String examNo) {
		return baseDao.getItemPushFlagByExamNo(examNo);
	}
	@Override
	public List<RegisterExamInfoVO> getExportItemList(Map<String, Object> params) {
		// Applies the same search rewriting and data-scope filter as `page()`. It calls `getList`
		// without `startPage`, so every matching row is returned.
		paramsToLike(params, "patientName", "patientId", "sqysName", "jcysName", "mzNumber");
		// 获取数据权限
		String orgCode = (String) params.get("orgCode");
		List<String> deptCodes = dataScopeService.getDeptCodeDataScope(orgCode, SecurityUser.getUserId());
		if (CollUtil.isNotEmpty(deptCodes)) {
			params.put("deptCodes", deptCodes);
		}
		// 获取所有数据
		return baseDao.getList(params);
	}
}
