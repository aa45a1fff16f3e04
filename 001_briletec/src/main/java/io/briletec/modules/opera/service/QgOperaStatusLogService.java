/*
 * Service for QgOperaStatusLogEntity rows, adding insertLog to record a status against an operaId.
 */
package io.briletec.modules.opera.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.opera.entity.QgOperaStatusLogEntity;

/**
 *  手术排班单状态修改记录
 */
public interface QgOperaStatusLogService extends BaseService<QgOperaStatusLogEntity> {

    void insertLog(String operaId, Integer status);
}
