/*
 * Filter and paging input for the job log list; its field names match the map keys that
 * ScheduleJobLogServiceImpl filters on.
 */
package io.briletec.modules.job.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 定时任务日志分页参数
 */
@Data
@ApiModel(value = "定时任务日志分页参数")
public class JobLogPageParam extends PageParam {

    @ApiModelProperty(value = "任务id")
    private String jobId;

    @ApiModelProperty(value = "spring bean名称(模糊查询)")
    private String beanName;

    @ApiModelProperty(value = "任务状态    0：失败    1：成功")
    private Integer status;
}
