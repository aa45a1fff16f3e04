package io.briletec.modules.bdform.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.bdform.entity.BdReportVerifyLogEntity;
import io.briletec.modules.bdform.param.GetVerifyLogListParam;

import java.util.List;

/**
 * 表单检查日志
 *
 */
public interface BdReportVerifyLogService extends BaseService<BdReportVerifyLogEntity> {

    //获取检查日志list
    List<BdReportVerifyLogEntity> getVerifyLogList(GetVerifyLogListParam dto);
}
