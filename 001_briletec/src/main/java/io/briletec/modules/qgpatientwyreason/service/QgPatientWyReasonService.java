/*
 * Service contract for reason records. On top of the inherited BaseService operations it adds a
 * per-patient list query and a save that fills in creation metadata.
 */
package io.briletec.modules.qgpatientwyreason.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.qgpatientwyreason.dto.QgPatientWyReasonDTO;
import io.briletec.modules.qgpatientwyreason.entity.QgPatientWyReasonEntity;
import io.briletec.modules.qgpatientwyreason.param.GetReasonListParam;

import java.util.List;

public interface QgPatientWyReasonService  extends BaseService<QgPatientWyReasonEntity> {
    List<QgPatientWyReasonDTO> getList(GetReasonListParam dto);

    void saveReason(QgPatientWyReasonDTO dto);
}
