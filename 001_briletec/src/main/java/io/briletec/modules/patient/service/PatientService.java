package io.briletec.modules.patient.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.common.utils.Result;
import io.briletec.modules.patient.dto.PatientDTO;
import io.briletec.modules.patient.entity.PatientEntity;

import java.util.Map;

/**
 * Patients are unique by patient id alone. Save and update check only that id, while getInfo and
 * deletePatient also filter by org code.
 */
public interface PatientService extends BaseService<PatientEntity> {

	/**
	 * @Description 分页查询
	 * @param params
	 * @return io.briletec.common.page.PageData<io.briletec.modules.patient.dto.PatientDTO>
	 **/
	PageData<PatientDTO> page(Map<String, Object> params);

	/**
	 * @Description 获取患者基本信息
	 * @param patientId, orgCode
	 * @return io.briletec.modules.patient.dto.PatientDTO
	 **/
    PatientDTO getInfo(String patientId, String orgCode);

	/**
	 * @Description 修改患者
	 * @param dto
	 * @return io.briletec.common.utils.Result
	 **/
	Result updatePatient(PatientDTO dto);

	/**
	 * @Description 新增患者
	 * @param dto
	 * @return io.briletec.common.utils.Result
	 **/
    Result savePatient(PatientDTO dto);

	/**
	 * @Description 根据病历号和机构删除患者
	 * @param patientId, orgCode
	 * @return io.briletec.common.utils.Result
	 **/
	Result deletePatient(String patientId, String orgCode);
}
