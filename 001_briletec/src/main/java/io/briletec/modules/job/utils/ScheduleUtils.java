/*
 * Wraps the Quartz scheduler calls for SCHEDULE_JOB rows and turns each SchedulerException into a
 * RenException carrying its message. A job and its cron trigger share the name TASK_ followed by
 * the row id, in the default group, so every operation can find the job from the id alone. The
 * whole entity is placed in the job's data map, where ScheduleJob reads it when it runs.
 * Registering a row is create-only; an update is a delete followed by a create.
 */
package io.briletec.modules.job.utils;

import io.briletec.common.exception.RenException;
import io.briletec.modules.job.entity.ScheduleJobEntity;
import io.briletec.modules.job.enums.ScheduleStatusEnum;

import org.quartz.CronExpression;
import org.quartz.CronScheduleBuilder;
import org.quartz.CronTrigger;
import org.quartz.JobBuilder;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.TriggerBuilder;
import org.quartz.TriggerKey;

/**
 * 定时任务工具类：把SCHEDULE_JOB的一行登记到Quartz调度器(任务名TASK_+id)，
 * 并提供立即执行、暂停、恢复、删除。任务行放在JobDataMap的JOB_PARAM_KEY下，由ScheduleJob读取。
 */
public class ScheduleUtils {
    /**
     * The job and its trigger use the same name; id abc gives TASK_abc for both.
     */
    private static final String JOB_NAME = "TASK_";

    /**
     * 任务调度参数key
     */
    public static final String JOB_PARAM_KEY = "JOB_PARAM_KEY";

    private ScheduleUtils() {
    }

    public static JobKey getJobKey(String jobId) {
        // The one-argument jobKey places the key in Quartz's default group.
        return JobKey.jobKey(JOB_NAME + jobId);
    }

    public static TriggerKey getTriggerKey(String jobId) {
        return TriggerKey.triggerKey(JOB_NAME + jobId);
    }

    /**
     * cron表达式是否合法
     */
    public static boolean isValidCron(String cronExpression) {
        // Null counts as invalid, so callers can pass an unset field straight in.
        return cronExpression != null && CronExpression.isValidExpression(cronExpression);
    }

    /**
     * 任务是否已登记到调度器
     */
    public static boolean exists(Scheduler scheduler, String jobId) {
        try {
            // Only the job key is checked, not the trigger key.
            return scheduler.checkExists(getJobKey(jobId));
        } catch (SchedulerException e) {
            throw new RenException("查询定时任务失败：" + e.getMessage());
        }
    }

    /**
     * 创建定时任务，状态为暂停的任务登记后立即暂停
     */
    public static void createScheduleJob(Scheduler scheduler, ScheduleJobEntity scheduleJob) {
        try {
            // Every job runs the ScheduleJob class; which bean it calls comes from the entity
            // placed in the data map below.
            JobDetail jobDetail = JobBuilder.newJob(ScheduleJob.class).withIdentity(getJobKey(scheduleJob.getId())).build();

            // 错过的触发不补执行，等下一次
            CronScheduleBuilder scheduleBuilder = CronScheduleBuilder.cronSchedule(scheduleJob.getCronExpression())
                    .withMisfireHandlingInstructionDoNothing();
            CronTrigger trigger = TriggerBuilder.newTrigger().withIdentity(getTriggerKey(scheduleJob.getId()))
                    .withSchedule(scheduleBuilder).build();

            // This is set before scheduleJob stores the detail, so the stored beanName and params
            // stay fixed until the job is registered again.
            jobDetail.getJobDataMap().put(JOB_PARAM_KEY, scheduleJob);

            // This fails with ObjectAlreadyExistsException if TASK_id is already present, which is
            // why updateScheduleJob deletes first.
            scheduler.scheduleJob(jobDetail, trigger);

            // The trigger is stored normal and then paused, so a paused job keeps its schedule
            // without firing.
            if (scheduleJob.getStatus() != null && scheduleJob.getStatus() == ScheduleStatusEnum.PAUSE.value()) {
                pauseJob(scheduler, scheduleJob.getId());
            }
        } catch (SchedulerException | RuntimeException e) {
            throw new RenException("创建定时任务失败：" + e.getMessage());
        }
    }

    /**
     * 更新定时任务：先从调度器删除再按新的cron、参数和状态重新登记
     */
    public static void updateScheduleJob(Scheduler scheduler, ScheduleJobEntity scheduleJob) {
        // Between the two calls the job is absent from Quartz, and it stays absent if the create
        // throws.
        deleteScheduleJob(scheduler, scheduleJob.getId());
        createScheduleJob(scheduler, scheduleJob);
    }

    /**
     * 立即执行一次，不影响原有的cron计划(暂停的任务也会执行这一次)
     */
    public static void run(Scheduler scheduler, ScheduleJobEntity scheduleJob) {
        try {
            // A missing job is registered first, with its own status, so a paused row is created
            // paused.
            if (!scheduler.checkExists(getJobKey(scheduleJob.getId()))) {
                createScheduleJob(scheduler, scheduleJob);
            }
            // Passing the entity in a trigger-level map makes this run use the row given here,
            // through the merged map in ScheduleJob.
            JobDataMap dataMap = new JobDataMap();
            dataMap.put(JOB_PARAM_KEY, scheduleJob);
            // Quartz fires the job once through a new one-shot trigger that is separate from the
            // TASK_ cron trigger.
            scheduler.triggerJob(getJobKey(scheduleJob.getId()), dataMap);
        } catch (SchedulerException e) {
            throw new RenException("立即执行定时任务失败：" + e.getMessage());
        }
    }

    /**
     * 暂停任务
     */
    public static void pauseJob(Scheduler scheduler, String jobId) {
        try {
            // Pausing by job key pauses every trigger of the job, which here is the single cron
            // trigger.
            scheduler.pauseJob(getJobKey(jobId));
        } catch (SchedulerException e) {
            throw new RenException("暂停定时任务失败：" + e.getMessage());
        }
    }

    /**
     * 恢复任务
     */
    public static void resumeJob(Scheduler scheduler, String jobId) {
        try {
            // On resume, Quartz applies the trigger's DoNothing misfire instruction, so fire times
            // missed while paused are not run.
            scheduler.resumeJob(getJobKey(jobId));
        } catch (SchedulerException e) {
            throw new RenException("恢复定时任务失败：" + e.getMessage());
        }
    }

    /**
     * 删除任务(不存在时不做任何事)
     */
    public static void deleteScheduleJob(Scheduler scheduler, String jobId) {
        try {
            // Deleting the job also removes its cron trigger; the boolean returned for an unknown
            // key is ignored.
            scheduler.deleteJob(getJobKey(jobId));
        } catch (SchedulerException e) {
            throw new RenException("删除定时任务失败：" + e.getMessage());
        }
    }
}
