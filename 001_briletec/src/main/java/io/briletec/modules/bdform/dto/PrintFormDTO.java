/*
 * Carries what printing a form needs: form id, patient record number, patient name, template code
 * and form name. Lombok @Data generates the accessors, and every field must be non-blank when
 * validation runs with DefaultGroup.
 */
package io.briletec.modules.bdform.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * @description: 打印表单dto
 *
 */
@Data
@ApiModel("打印表单dto")
public class PrintFormDTO implements Serializable {
    /**
     * Fixed version id checked when an instance is deserialized; a mismatch with the reading class
     * throws InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "表单id", required = true)
    @NotBlank(message = "表单id不能为空", groups = DefaultGroup.class)
    private String formId;

    @ApiModelProperty(value = "病历号", required = true)
    @NotBlank(message = "病历号不能为空", groups = DefaultGroup.class)
    private String patientId;

    @ApiModelProperty(value = "患者姓名", required = true)
    @NotBlank(message = "患者姓名不能为空", groups = DefaultGroup.class)
    private String patientName;

    @ApiModelProperty(value = "表单code", required = true)
    @NotBlank(message = "表单code不能为空", groups = DefaultGroup.class)
    private String templateCode;

    @ApiModelProperty(value = "表单名称", required = true)
    @NotBlank(message = "表单名称不能为空", groups = DefaultGroup.class)
    private String formName;
}
