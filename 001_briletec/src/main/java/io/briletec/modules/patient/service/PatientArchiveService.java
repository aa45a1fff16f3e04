package io.briletec.modules.patient.service;

import io.briletec.common.service.BaseService;
import io.briletec.common.utils.Result;
import io.briletec.modules.patient.dto.PatientArchiveDTO;
import io.briletec.modules.patient.entity.PatientArchiveEntity;

import java.util.List;

/**
 * An archive is keyed by patient id, or only by ID-card number until getList links that number to
 * a patient id. The two "last archive" lookups never return null because they create an archive
 * when none exists.
 */
public interface PatientArchiveService extends BaseService<PatientArchiveEntity> {

	/**
	 * @Description 档案列表
	 * @param patientId, patientIdNumber  
	 * @return java.util.List<io.briletec.modules.patient.dto.PatientArchiveDTO>
	 **/
	List<PatientArchiveDTO> getList(String patientId, String patientIdNumber);

	/**
	 * @Description 新增档案
	 * @param dto
	 * @return io.briletec.common.utils.Result  
	 **/
	Result addArchive(PatientArchiveDTO dto);

	/**
	 * @Description 根据档案id删除档案
	 * @param id
	 * @return io.briletec.common.utils.Result
	 **/
	Result deleteArchive(String id);

	/**
	 * @Description  获取病历号最新档案id
	 * @param  patientId
	 * @return java.lang.String
	 **/
	String getPatientLastArchiveId(String patientId);

	/**
	 * @Description 获取身份证最新档案id
	 * @param patientIdNumber
	 * @return java.lang.String
	 **/
	String getPatientLastArchiveIdByPatientIdNumber(String patientIdNumber);
}
