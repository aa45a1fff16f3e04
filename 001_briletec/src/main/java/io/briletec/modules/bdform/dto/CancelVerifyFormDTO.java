/*
 * Carries the form id, device id and optional reason for cancelling a form's review; the two ids
 * are checked as non-blank only when validation runs with DefaultGroup.
 */
package io.briletec.modules.bdform.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * @description: 取消表单审核dto
 */
@Data
@ApiModel("取消审核表单DTO")
public class CancelVerifyFormDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("表单id")
    @NotBlank(message = "表单id不能为空", groups = DefaultGroup.class)
    private String formId;

    @ApiModelProperty("设备id")
    @NotBlank(message = "设备id不能为空", groups = DefaultGroup.class)
    private String deviceId;

    /**
     * No constraint, so the reason may be null or blank.
     */
    @ApiModelProperty("理由")
    private String verifyMsg;
}
