/*
 * Service contract for querying operation logs, returning them as SysLogOperationDTO either one
 * page at a time or as a complete list filtered by params.
 */
package io.briletec.modules.log.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.log.dto.SysLogOperationDTO;
import io.briletec.modules.log.entity.SysLogSuccessEntity;

import java.util.List;
import java.util.Map;

/**
 * 操作日志
 *
 */
public interface SysLogSuccessService extends BaseService<SysLogSuccessEntity> {

    PageData<SysLogOperationDTO> page(Map<String, Object> params);

    List<SysLogOperationDTO> list(Map<String, Object> params);

}
