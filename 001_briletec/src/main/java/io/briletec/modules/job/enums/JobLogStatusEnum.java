/*
 * Integer codes that ScheduleJob writes to a log row's status after each run.
 */
package io.briletec.modules.job.enums;

/**
 * 定时任务日志状态：SCHEDULE_JOB_LOG.STATUS的取值。
 */
public enum JobLogStatusEnum {
    /**
     * 失败
     */
    FAIL(0),
    /**
     * 成功
     */
    SUCCESS(1);

    private final int value;

    JobLogStatusEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
