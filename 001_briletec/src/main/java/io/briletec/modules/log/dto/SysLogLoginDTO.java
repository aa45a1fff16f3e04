/*
 * Client-facing shape for one login log entry. It holds the union of the login success and login
 * failure entity columns. SysLogLoginSuccessEntity has no errorMsg, so that field has no source
 * when a success row is copied in.
 */
package io.briletec.modules.log.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 登录日志（成功、失败共用）
 */
@Data
@ApiModel(value = "登录日志")
public class SysLogLoginDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    private String id;
    @ApiModelProperty(value = "用户操作")
    private String operation;
    @ApiModelProperty(value = "操作IP")
    private String ip;
    @ApiModelProperty(value = "用户代理")
    private String userAgent;
    @ApiModelProperty(value = "请求参数")
    private String requestParams;
    /**
     * Filled only from failure rows; the success entity has no such column.
     */
    @ApiModelProperty(value = "失败原因")
    private String errorMsg;
    @ApiModelProperty(value = "用户工号")
    private String creator;
    @ApiModelProperty(value = "用户姓名")
    private String creatorName;
    @ApiModelProperty(value = "创建时间")
    private Date createDate;
}
