/*
 * Records the outcome of one asynchronous push as an inserted log row holding the data type, the
 * payload and the status code. The message is kept as error text only when the code is 500.
 */
package io.briletec.modules.log.service.impl;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.modules.log.dao.SysLogYtAsyncDao;
import io.briletec.modules.log.entity.SysLogYtAsyncEntity;
import io.briletec.modules.log.service.SysLogYtAsyncService;

import org.springframework.stereotype.Service;

/**
 * 异步推送日志
 *
 */
@Service
public class SysLogYtAsyncServiceImpl extends BaseServiceImpl<SysLogYtAsyncDao, SysLogYtAsyncEntity>
        implements SysLogYtAsyncService {


    @Override
    public void saveAsyncYt(String dataType, String sendData, Integer code, String msg) {
        SysLogYtAsyncEntity entity = new SysLogYtAsyncEntity();
        entity.setDataType(dataType);
        entity.setSendData(sendData);
        // Any other code leaves errorMsg unset, and msg is not stored.
        if (code == 500) {
            entity.setErrorMsg(msg);
        }
        entity.setSendStatus(code);
        insert(entity);
    }
}
