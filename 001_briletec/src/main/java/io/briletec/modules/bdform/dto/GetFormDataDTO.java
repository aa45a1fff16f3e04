/*
 * Holds the patient record number, organisation code and form id used to fetch a form's data; all
 * three must be non-blank, checked only when validation runs with DefaultGroup.
 */
package io.briletec.modules.bdform.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * @description: 获取表单信息dto
 *
 */
@Data
@ApiModel("获取表单信息dto")
public class GetFormDataDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * NotBlank rejects null, an empty string and text of only whitespace.
     */
    @ApiModelProperty("病历号")
    @NotBlank(message = "病历号不能为空", groups = DefaultGroup.class)
    private String patientId;

    @ApiModelProperty(value = "patientId", required = true)
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;

    @ApiModelProperty(value = "表单id", required = true)
    @NotBlank(message = "表单id不能为空", groups = DefaultGroup.class)
    private String formId;
}
