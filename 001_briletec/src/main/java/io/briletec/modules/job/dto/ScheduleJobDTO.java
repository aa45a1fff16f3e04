/*
 * Carries a scheduled job into and out of ScheduleJobServiceImpl, which converts it to and from
 * ScheduleJobEntity with ConvertUtils; validation groups decide which fields are required.
 */
package io.briletec.modules.job.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;

/**
 * 定时任务DTO
 */
@Data
@ApiModel(value = "定时任务")
public class ScheduleJobDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    @NotBlank(message = "id不能为空", groups = UpdateGroup.class)
    private String id;

    @ApiModelProperty(value = "spring bean名称", required = true)
    @NotBlank(message = "bean名称不能为空", groups = DefaultGroup.class)
    private String beanName;

    @ApiModelProperty(value = "参数")
    private String params;

    @ApiModelProperty(value = "cron表达式", required = true)
    @NotBlank(message = "cron表达式不能为空", groups = DefaultGroup.class)
    private String cronExpression;

    /**
     * On save, 0 is stored as paused and any other value, or null, as normal; on update, null
     * keeps the stored status.
     */
    @ApiModelProperty(value = "任务状态  0：暂停  1：正常")
    private Integer status;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "创建时间")
    private Date createDate;

    @ApiModelProperty(value = "更新时间")
    private Date updateDate;
}
