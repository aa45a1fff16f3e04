/*
 * Client-facing shape shared by the success, error and exception operation logs. It holds the
 * union of their columns, so some fields have nothing to copy from certain entities.
 * SysLogSuccessEntity lacks errorInfo. SysLogExceptionEntity lacks module, operation,
 * operationType, logType, patientId, requestTime and status.
 */
package io.briletec.modules.log.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 操作日志（操作成功、操作错误、异常日志共用）
 */
@Data
@ApiModel(value = "操作日志")
public class SysLogOperationDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    private String id;
    @ApiModelProperty(value = "模块")
    private String module;
    @ApiModelProperty(value = "用户操作")
    private String operation;
    @ApiModelProperty(value = "操作类型  1：新增   2：修改   3：删除")
    private Integer operationType;
    @ApiModelProperty(value = "日志类型  1：内部日志   2：外部日志")
    private Integer logType;
    @ApiModelProperty(value = "病历号")
    private String patientId;
    @ApiModelProperty(value = "请求URI")
    private String requestUri;
    @ApiModelProperty(value = "请求方式")
    private String requestMethod;
    @ApiModelProperty(value = "请求参数")
    private String requestParams;
    /**
     * An Integer count of milliseconds, so it tops out near 2147483647 ms, about 24.8 days.
     */
    @ApiModelProperty(value = "请求时长(毫秒)")
    private Integer requestTime;
    @ApiModelProperty(value = "用户代理")
    private String userAgent;
    @ApiModelProperty(value = "操作IP")
    private String ip;
    /**
     * Only the two listed values are described; no constraint enforces them.
     */
    @ApiModelProperty(value = "状态  0：失败   1：成功")
    private Integer status;
    @ApiModelProperty(value = "异常信息")
    private String errorInfo;
    @ApiModelProperty(value = "操作人工号")
    private String creator;
    @ApiModelProperty(value = "操作人姓名")
    private String creatorName;
    @ApiModelProperty(value = "创建时间")
    private Date createDate;
}
