/*
 * Carries the input for creating a follow-up plan. The constraints are split between two groups:
 * AddGroup covers only the name, while DefaultGroup covers the period and the organisation code,
 * so a validator must be given both groups to check every field.
 */
package io.briletec.modules.visit.dto.add;

import io.briletec.common.validator.group.AddGroup;
import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Data;

/**
 * 添加随访方案
 */
@Data
@ApiModel("添加随访方案")
public class AddVisitDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "名称", required = true)
    @NotBlank(message = "名称必填", groups = AddGroup.class)
    private String name;

    @ApiModelProperty("门诊随访/电话随访")
    private String visitType;

    @ApiModelProperty("短信内容")
    private String smsMessage;

    @ApiModelProperty("信息提醒提前N天发送")
    private Integer smsPeriod;

    @ApiModelProperty("多少周期后随访")
    @NotNull(message = "周期数字必传", groups = DefaultGroup.class)
    private Integer afterDay;

    /**
     * The pattern accepts exactly one of the letters D, W, M or Y, because each alternative is
     * anchored and matching is case-sensitive; input such as DW or d fails.
     */
    @ApiModelProperty(value = "周期单位:D、W、M、Y", required = true)
    @NotBlank(message = "周期单位必填", groups = DefaultGroup.class)
    @Pattern(regexp = "(^D$|^W$|^M$|^Y$)", message = "周期单位不在可选范围", groups = DefaultGroup.class)
    private String afterDayUnit;

    @ApiModelProperty("机构code")
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;
}
