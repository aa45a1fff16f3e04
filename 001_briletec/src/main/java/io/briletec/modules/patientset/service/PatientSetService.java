/*
 * Declares the patient-set operations beyond the base service: saving and updating from a DTO, and
 * a paged query filtered by the params map.
 */
package io.briletec.modules.patientset.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.patientset.dto.PatientSetDTO;
import io.briletec.modules.patientset.entity.PatientSetEntity;

import java.util.Map;

public interface PatientSetService extends BaseService<PatientSetEntity> {

    void save(PatientSetDTO dto);

    void update(PatientSetDTO dto);

    PageData<PatientSetDTO> page(Map<String, Object> params);
}
