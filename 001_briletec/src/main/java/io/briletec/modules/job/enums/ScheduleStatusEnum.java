/*
 * Integer codes for a job's state; ScheduleUtils pauses a newly registered job whose status equals
 * PAUSE.value().
 */
package io.briletec.modules.job.enums;

/**
 * 定时任务状态：SCHEDULE_JOB.STATUS的取值。
 */
public enum ScheduleStatusEnum {
    /**
     * 暂停
     */
    PAUSE(0),
    /**
     * 正常
     */
    NORMAL(1);

    private final int value;

    ScheduleStatusEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
