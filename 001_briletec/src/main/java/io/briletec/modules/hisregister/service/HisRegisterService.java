package io.briletec.modules.hisregister.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.hisregister.dto.HisRegisterDTO;
import io.briletec.modules.hisregister.dto.SaveHisRegisterDTO;
import io.briletec.modules.hisregister.entity.HisRegisterEntity;
import io.briletec.modules.hisregister.param.DeletePatientParam;
import io.briletec.modules.hisregister.param.JzParam;
import io.briletec.modules.hisregister.param.RemovePatientParam;

import java.util.List;
import java.util.Map;

/**
 * his挂号记录表
 */
public interface HisRegisterService extends BaseService<HisRegisterEntity> {

	/**
	 * 门诊候诊列表
	 * @param params
	 * @return
	 */
	PageData<HisRegisterDTO> mzPage(Map<String, Object> params);

	/**
	 * 区管门诊候诊列表
	 * @param params
	 * @return
	 */
	PageData<HisRegisterDTO> qgMzPage(Map<String, Object> params);

	/**
	 * 获取患者基本信息
	 * @param params
	 * @return
	 */
	HisRegisterDTO getPatientInfo(Map<String, Object> params);

	/**
	 * 删除患者
	 * @param data
	 */
	void deletePatient(DeletePatientParam data);

	/**
	 * 区管续膜患者列表
	 * @param params
	 * @return
	 */
	PageData<HisRegisterDTO> qgYjPage(Map<String, Object> params);

	/**
	 * 区管初诊(复诊)患者列表
	 * @param params
	 * @return
	 */
	PageData<HisRegisterDTO> qgCzPage(Map<String, Object> params);

	/**
	 * 就诊
	 * @param data
	 */
	void jz(JzParam data);

	/**
	 * 获取当天患者所有信息
	 * @param patientId
	 * @param hospitalOrgCode
	 * @return
	 */
	HisRegisterEntity getTodayPatient(String patientId, String hospitalOrgCode);

	/**
	 * 生成就诊编号
	 * @return
	 */
	String selectJzNumber();

	/**
	 * 保存患者his记录
	 * @param hisRegisterEntity
	 */
	void saveHisRecord(HisRegisterEntity hisRegisterEntity);

	/**
	 * 更新患者信息
	 * @param data
	 */
	void updatePatient(HisRegisterDTO data);

	/**
	 * 根据就诊卡卡号和机构查询his就诊记录
	 * @param orgCode
	 * @param patientIdNumber
	 * @return
	 */
	HisRegisterEntity selectPatientId(String orgCode, String patientIdNumber);

	/**
	 * 区管保存患者信息
	 * @param data
	 */
	void savePatient(SaveHisRegisterDTO data);

	/**
	 * 根据就诊卡卡号查询关联的patientId
	 * @param patientIdNumber
	 * @return
	 */
	List<String> getWxPatientId(String patientIdNumber);

	/**
	 * 移除患者(区管)
	 * @param data
	 */
	void removePatient(RemovePatientParam data);
}
