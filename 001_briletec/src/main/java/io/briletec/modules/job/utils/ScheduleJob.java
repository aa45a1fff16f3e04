/*
 * Quartz runs this job each time a trigger fires, whether from the cron schedule or from a manual
 * run. It takes the ScheduleJobEntity stored under ScheduleUtils.JOB_PARAM_KEY, looks up the named
 * bean and calls ITask.run with the params. The finally block then inserts a log row whether the
 * call succeeded or threw. Success records the elapsed time; failure records the elapsed time and
 * a truncated stack trace.
 */
package io.briletec.modules.job.utils;

import io.briletec.modules.job.entity.ScheduleJobEntity;
import io.briletec.modules.job.entity.ScheduleJobLogEntity;
import io.briletec.modules.job.enums.JobLogStatusEnum;
import io.briletec.modules.job.service.ScheduleJobLogService;
import io.briletec.modules.job.task.ITask;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.quartz.DisallowConcurrentExecution;
import org.quartz.JobExecutionContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.scheduling.quartz.QuartzJobBean;

/**
 * Quartz执行的任务：按任务行的beanName取出ITask并以params调用，每次执行写一条SCHEDULE_JOB_LOG。
 * 实例由Spring的SpringBeanJobFactory创建，因此可以注入bean。同一任务不并发执行。
 */
@DisallowConcurrentExecution
public class ScheduleJob extends QuartzJobBean {
    private static final Logger logger = LoggerFactory.getLogger(ScheduleJob.class);

    /**
     * 失败信息最多保存的字符数
     */
    private static final int ERROR_MAX_LENGTH = 2000;

    @Autowired
    private ApplicationContext applicationContext;

    @Autowired
    private ScheduleJobLogService scheduleJobLogService;

    @Override
    protected void executeInternal(JobExecutionContext context) {
        // The merged map lets trigger values override job values, so on a manual run the entity
        // that ScheduleUtils.run passed is used. This line runs before the try block, so a missing
        // entry causes a NullPointerException and no log row is written.
        ScheduleJobEntity scheduleJob = (ScheduleJobEntity) context.getMergedJobDataMap().get(ScheduleUtils.JOB_PARAM_KEY);

        ScheduleJobLogEntity log = new ScheduleJobLogEntity();
        log.setJobId(scheduleJob.getId());
        log.setBeanName(scheduleJob.getBeanName());
        log.setParams(scheduleJob.getParams());
        // The time is stamped before the bean runs, so it marks the start of the run.
        log.setCreateDate(new Date());

        // The elapsed time is later cast to int, which holds up to Integer.MAX_VALUE milliseconds,
        // about 24.8 days.
        long startTime = System.currentTimeMillis();
        try {
            logger.info("任务准备执行，任务ID：{}，bean：{}", scheduleJob.getId(), scheduleJob.getBeanName());
            // getBean throws if the name no longer resolves, and the catch below records that as a
            // failed run; the instanceof check turns a bean that is not an ITask into a failure
            // the same way.
            Object target = applicationContext.getBean(scheduleJob.getBeanName());
            if (!(target instanceof ITask)) {
                throw new IllegalStateException("bean " + scheduleJob.getBeanName() + " 不是定时任务(ITask)");
            }
            ((ITask) target).run(scheduleJob.getParams());

            log.setTimes((int) (System.currentTimeMillis() - startTime));
            log.setStatus(JobLogStatusEnum.SUCCESS.value());
            logger.info("任务执行完毕，任务ID：{}，总共耗时：{}毫秒", scheduleJob.getId(), log.getTimes());
        } catch (Exception e) {
            logger.error("任务执行失败，任务ID：" + scheduleJob.getId(), e);
            log.setTimes((int) (System.currentTimeMillis() - startTime));
            log.setStatus(JobLogStatusEnum.FAIL.value());
            // StringUtils.left keeps the first ERROR_MAX_LENGTH characters, so a 5000-character
            // trace is stored as its first 2000 and shorter traces are stored whole.
            log.setError(StringUtils.left(ExceptionUtils.getStackTrace(e), ERROR_MAX_LENGTH));
        } finally {
            // If this insert throws, the exception escapes executeInternal and that run has no log
            // row.
            scheduleJobLogService.insert(log);
        }
    }
}
