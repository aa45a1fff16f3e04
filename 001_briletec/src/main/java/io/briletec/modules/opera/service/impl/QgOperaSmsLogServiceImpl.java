/*
 * Binds QgOperaSmsLogEntity records to QgOperaSmsLogDao through the generic BaseServiceImpl,
 * adding no methods, so all of its behaviour is inherited.
 */
package io.briletec.modules.opera.service.impl;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.modules.opera.dao.QgOperaSmsLogDao;
import io.briletec.modules.opera.entity.QgOperaSmsLogEntity;
import io.briletec.modules.opera.service.QgOperaSmsLogService;

import org.springframework.stereotype.Service;

@Service
public class QgOperaSmsLogServiceImpl extends BaseServiceImpl<QgOperaSmsLogDao, QgOperaSmsLogEntity> implements QgOperaSmsLogService {
}
