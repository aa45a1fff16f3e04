/*
 * Registers every SCHEDULE_JOB row with the Quartz scheduler once the Spring Boot application has
 * started, through ScheduleUtils.updateScheduleJob. That call deletes any existing TASK_
 * registration before it creates the job, so this runner can safely meet a key that is already
 * present.
 */
package io.briletec.modules.job.config;

import io.briletec.modules.job.dao.ScheduleJobDao;
import io.briletec.modules.job.entity.ScheduleJobEntity;
import io.briletec.modules.job.utils.ScheduleUtils;

import java.util.List;

import org.quartz.Scheduler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.stereotype.Component;

/**
 * 启动时把SCHEDULE_JOB的所有任务登记到Quartz调度器(内存存储，每次启动重新登记)。
 * 在应用启动完成后执行，此时库表初始化脚本已执行。单个任务登记失败(如cron不合法)只记日志，不影响其他任务和启动。
 */
@Component
public class ScheduleJobInitRunner implements ApplicationRunner {
    private static final Logger logger = LoggerFactory.getLogger(ScheduleJobInitRunner.class);

    @Autowired
    private Scheduler scheduler;

    @Autowired
    private ScheduleJobDao scheduleJobDao;

    @Override
    public void run(ApplicationArguments args) {
        // A null wrapper selects every row with no filter, paused rows included; createScheduleJob
        // registers a paused row and then pauses it straight away.
        List<ScheduleJobEntity> scheduleJobList = scheduleJobDao.selectList(null);
        for (ScheduleJobEntity scheduleJob : scheduleJobList) {
            try {
                // The update call deletes before it creates, so a job key that is already in the
                // scheduler is replaced instead of failing with a duplicate key.
                ScheduleUtils.updateScheduleJob(scheduler, scheduleJob);
            } catch (Exception e) {
                logger.error("定时任务登记失败，任务ID：" + scheduleJob.getId() + "，bean：" + scheduleJob.getBeanName(), e);
            }
        }
        // The count is the number of rows read, so it includes any row whose registration failed
        // in the loop above.
        logger.info("定时任务登记完成，共{}个", scheduleJobList.size());
    }
}
