/*
 * Service contract for querying failed-login logs, returning them as SysLogLoginDTO either one
 * page at a time or as a complete list filtered by params.
 */
package io.briletec.modules.log.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.log.dto.SysLogLoginDTO;
import io.briletec.modules.log.entity.SysLogLoginErrorEntity;

import java.util.List;
import java.util.Map;

/**
 * 登录日志
 *
 */
public interface SysLogLoginErrorService extends BaseService<SysLogLoginErrorEntity> {

    PageData<SysLogLoginDTO> page(Map<String, Object> params);

    List<SysLogLoginDTO> list(Map<String, Object> params);

}
