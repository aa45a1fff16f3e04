/*
 * Marks a patient as removed for an organisation and date, and undoes that mark, on top of the
 * base CRUD service.
 */
package io.briletec.modules.qgpatientremove.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.hisregister.param.RemovePatientParam;
import io.briletec.modules.qgpatientremove.entity.QgPatientRemoveEntity;

import java.util.Date;

public interface QgPatientRemoveService extends BaseService<QgPatientRemoveEntity> {

    void removePatient(RemovePatientParam param);

    void releasePatient(String patientId, String hospitalCode, Date hisTime);
}
