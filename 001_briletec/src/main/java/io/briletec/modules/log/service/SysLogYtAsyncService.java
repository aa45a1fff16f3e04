/*
 * Service contract for storing the outcome of an asynchronous push as one log entity through
 * saveAsyncYt.
 */
package io.briletec.modules.log.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.log.entity.SysLogYtAsyncEntity;

/**
 * 异步推送日志
 *
 */
public interface SysLogYtAsyncService extends BaseService<SysLogYtAsyncEntity> {

    void saveAsyncYt(String dataType, String sendData, Integer code, String msg);
}
