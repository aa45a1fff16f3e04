/*
 * Paging filters for the operation logs. Only createDate is required.
 */
package io.briletec.modules.log.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 操作日志分页参数（createDate 的年份决定查询哪一年的日志表）
 */
@Data
@ApiModel("操作日志分页参数")
public class LogPagParam extends PageParam {
    @ApiModelProperty(value = "创建日期 yyyy-MM-dd", required = true)
    @NotBlank(message = "检索时间不能为空")
    private String createDate;

    @ApiModelProperty("操作")
    private String operation;

    @ApiModelProperty("病历号")
    private String patientId;

    @ApiModelProperty("操作人员")
    private String creatorName;

    @ApiModelProperty("请求URI")
    private String requestUri;

    /**
     * Optional; any integer, or null, passes validation.
     */
    @ApiModelProperty("日志类型  1：内部日志   2：外部日志")
    private Integer logType;
}
