/*
 * Service contract for querying system exception logs, returning them as SysLogOperationDTO either
 * one page at a time or as a complete list filtered by params.
 */
package io.briletec.modules.log.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.log.dto.SysLogOperationDTO;
import io.briletec.modules.log.entity.SysLogExceptionEntity;

import java.util.List;
import java.util.Map;

/**
 * 系统异常日志
 *
 */
public interface SysLogExceptionService extends BaseService<SysLogExceptionEntity> {

    PageData<SysLogOperationDTO> page(Map<String, Object> params);

    List<SysLogOperationDTO> list(Map<String, Object> params);

}
