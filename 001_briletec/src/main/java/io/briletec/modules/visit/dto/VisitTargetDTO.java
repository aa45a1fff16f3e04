/*
 * Carries the follow-up indicators bound to one patient. Lombok @Data supplies the accessors, and
 * Bean Validation checks patientId and orgCode only when the DefaultGroup group is requested.
 */
package io.briletec.modules.visit.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 绑定患者随访指标
 */
@Data
@ApiModel("绑定患者随访指标")
public class VisitTargetDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "患者id", required = true)
    @NotBlank(message = "患者id不能为空", groups = DefaultGroup.class)
    private String patientId;

    /**
     * The indicator fields are free-form Strings with no constraints, so null or blank values pass
     * validation.
     */
    @ApiModelProperty("主诉")
    private String zs;

    @ApiModelProperty("诊断")
    private String zd;

    @ApiModelProperty("视力")
    private String va;

    @ApiModelProperty("眼压")
    private String iop;

    @ApiModelProperty("其他指标")
    private String other;

    @ApiModelProperty(value = "机构code", required = true)
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;
}
