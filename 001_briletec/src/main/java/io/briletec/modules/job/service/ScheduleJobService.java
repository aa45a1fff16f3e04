/*
 * Service contract behind the job controller and the two timed reset tasks. It covers job CRUD
 * using DTOs, batch state changes keyed by id arrays, and the maintenance resets that
 * ResetSequenceTask and ResetLogDataTask call.
 */
package io.briletec.modules.job.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.job.dto.ScheduleJobDTO;
import io.briletec.modules.job.entity.ScheduleJobEntity;

import java.util.Map;

/**
 * 定时任务
 *
 */
public interface ScheduleJobService extends BaseService<ScheduleJobEntity> {

    /**
     * Takes the page parameters as a map, the form the controllers produce with
     * MapUtils.object2Map.
     */
    PageData<ScheduleJobDTO> page(Map<String, Object> params);

    /**
     * 根据ID，查询定时任务
     */
    ScheduleJobDTO get(String id);

    /**
     * 保存定时任务
     */
    void save(ScheduleJobDTO dto);

    /**
     * 更新定时任务
     */
    void update(ScheduleJobDTO scheduleJob);

    /**
     * 批量删除定时任务
     */
    void deleteBatch(String[] ids);

    /**
     * 批量更新定时任务状态
     */
    int updateBatch(String[] ids, int status);

    /**
     * 立即执行
     */
    void run(String[] ids);

    /**
     * 暂停运行
     */
    void pause(String[] ids);

    /**
     * 恢复运行
     */
    void resume(String[] ids);

    /**
     * 重置数据库截取序号
     */
    void resetSequence();

    /**
     * 重置数据列每年定时任务
     */
    void resetLogDataTask();
}
