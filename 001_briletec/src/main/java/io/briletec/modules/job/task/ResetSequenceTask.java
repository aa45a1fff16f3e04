/*
 * Calls ScheduleJobService.resetSequence through Spring's @Scheduled, separately from the
 * ITask-based jobs.
 */
package io.briletec.modules.job.task;

import io.briletec.modules.job.service.ScheduleJobService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 定时重置数据库截取序号
 *
 */
@Component
public class ResetSequenceTask {
    
    @Autowired
    private ScheduleJobService scheduleJobService;

    /**
     * Spring cron fields are second, minute, hour, day, month and weekday, so this fires every day
     * at 00:00:00.
     */
    @Scheduled(cron = "0 0 0 * * ?")
    public void resetSequenceTask(){
        scheduleJobService.resetSequence();
    }
}
