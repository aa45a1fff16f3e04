/*
 * Service contract for job execution logs. On top of BaseService it adds a paged query driven by a
 * parameter map and a lookup that returns one log entry as a DTO.
 */
package io.briletec.modules.job.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.job.dto.ScheduleJobLogDTO;
import io.briletec.modules.job.entity.ScheduleJobLogEntity;

import java.util.Map;

/**
 * 定时任务日志
 *
 */
public interface ScheduleJobLogService extends BaseService<ScheduleJobLogEntity> {

    PageData<ScheduleJobLogDTO> page(Map<String, Object> params);

    /**
     * 根据ID，查询定时任务日志
     */
    ScheduleJobLogDTO get(String id);

}
