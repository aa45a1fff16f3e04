/*
 * Holds the form id and exam number used to fetch report form data; both are required non-blank
 * under DefaultGroup validation, and Lombok @Data generates the getters, setters, equals and
 * hashCode.
 */
package io.briletec.modules.bdform.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * @description: 获取报告表单信息dto
 *
 */
@Data
@ApiModel("获取报告表单信息dto")
public class GetReportFormDataDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "表单id", required = true)
    @NotBlank(message = "表单id不能为空", groups = DefaultGroup.class)
    private String formId;

    @ApiModelProperty(value = "检查号", required = true)
    @NotBlank(message = "检查号不能为空", groups = DefaultGroup.class)
    private String examNo;
}
