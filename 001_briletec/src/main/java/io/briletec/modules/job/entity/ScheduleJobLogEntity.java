/*
 * A SCHEDULE_JOB_LOG row, built and inserted by ScheduleJob after each run and read back through
 * ScheduleJobLogServiceImpl; error holds at most the first 2000 characters of the stack trace.
 */
package io.briletec.modules.job.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 定时任务日志：定时任务每执行一次写一行。
 */
@Data
@TableName("SCHEDULE_JOB_LOG")
public class ScheduleJobLogEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * This has no value until the insert, because ScheduleJob never sets it.
     */
    @TableId
    private String id;

    /**
     * 任务id
     */
    private String jobId;

    /**
     * spring bean名称
     */
    private String beanName;

    /**
     * 参数
     */
    private String params;

    /**
     * 任务状态    0：失败    1：成功
     */
    private Integer status;

    /**
     * 失败信息
     */
    private String error;

    /**
     * 耗时(单位：毫秒)
     */
    private Integer times;

    /**
     * 执行开始时间
     */
    private Date createDate;
}
