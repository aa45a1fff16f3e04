/*
 * A SCHEDULE_JOB row, which ScheduleUtils also stores whole in the job's Quartz data map for
 * ScheduleJob to read at run time. Because params and remark are marked IGNORED, updateById writes
 * them even when they are null, so an update that omits them clears them. The service nulls
 * createDate before an update, so that column keeps its original value.
 */
package io.briletec.modules.job.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 定时任务：按cron表达式定时调用名为beanName的ITask，并传入params。
 */
@Data
@TableName("SCHEDULE_JOB")
public class ScheduleJobEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * save leaves this null so the insert assigns it; ScheduleUtils names both the Quartz job and
     * its trigger TASK_ followed by this value.
     */
    @TableId
    private String id;

    /**
     * spring bean名称(实现ITask的bean)
     */
    private String beanName;

    /**
     * 参数(修改时可清空)
     */
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String params;

    /**
     * cron表达式
     */
    private String cronExpression;

    /**
     * 任务状态  0：暂停  1：正常
     */
    private Integer status;

    /**
     * 备注(修改时可清空)
     */
    @TableField(updateStrategy = FieldStrategy.IGNORED)
    private String remark;

    /**
     * 创建时间
     */
    @TableField(fill = FieldFill.INSERT)
    private Date createDate;

    /**
     * 更新时间
     */
    private Date updateDate;
}
