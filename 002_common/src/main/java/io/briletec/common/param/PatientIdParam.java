/*
 * Identifies a patient by patientId and orgCode, with an optional patientIdNumber; Lombok supplies
 * accessors and equality.
 */
package io.briletec.common.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 *
 * @说明: 患者id参数
 */
@ApiModel(value = "患者id参数")
@Data
public class PatientIdParam implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Both blank checks belong to DefaultGroup, so they run only when validation is requested for
     * that group or one extending it, not under plain Default validation.
     */
    @ApiModelProperty(value = "病历号")
    @NotBlank(message="病历号不能为空", groups = DefaultGroup.class)
    private String patientId;

    @ApiModelProperty(value = "身份证")
    private String patientIdNumber;

    @ApiModelProperty(value = "机构code")
    @NotBlank(message="机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;
}
