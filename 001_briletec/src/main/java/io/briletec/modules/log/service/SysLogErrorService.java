/*
 * Service contract for querying system error logs, returning them as SysLogOperationDTO either one
 * page at a time or as a complete list filtered by params.
 */
package io.briletec.modules.log.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.log.dto.SysLogOperationDTO;
import io.briletec.modules.log.entity.SysLogErrorEntity;

import java.util.List;
import java.util.Map;

/**
 * 系统错误日志
 *
 */
public interface SysLogErrorService extends BaseService<SysLogErrorEntity> {

    PageData<SysLogOperationDTO> page(Map<String, Object> params);

    List<SysLogOperationDTO> list(Map<String, Object> params);

}
