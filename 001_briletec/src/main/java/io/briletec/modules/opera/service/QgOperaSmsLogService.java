package io.briletec.modules.opera.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.opera.entity.QgOperaSmsLogEntity;

/**
 * 门诊手术短信发送记录
 */
public interface QgOperaSmsLogService extends BaseService<QgOperaSmsLogEntity> {
}
