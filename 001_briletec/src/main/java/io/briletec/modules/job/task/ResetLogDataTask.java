/*
 * Spring-scheduled trigger that calls ScheduleJobService.resetLogDataTask once a year. It fires
 * through @Scheduled and does not implement ITask.
 */
package io.briletec.modules.job.task;

import io.briletec.modules.job.service.ScheduleJobService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 定时重置日志数据
 *
 */
@Component
public class ResetLogDataTask {
    
    @Autowired
    private ScheduleJobService scheduleJobService;

    @Scheduled(cron = "30 59 23 31 12 ?") //该定时任务使用crontab方式定义，此处代表每年12月31日23时59分30秒执行
    public void resetLogDataTask(){
        scheduleJobService.resetLogDataTask();
    }
}
