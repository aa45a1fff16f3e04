/*
 * Carries the edits to an existing follow-up plan. The id is checked under UpdateGroup and the
 * other required fields under DefaultGroup, so the caller must validate with both groups to
 * enforce every rule.
 */
package io.briletec.modules.visit.dto.update;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

@Data
@ApiModel("修改随访方案")
public class UpdateVisitDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "方案ID", required = true)
    @NotBlank(message = "方案ID必填", groups = UpdateGroup.class)
    private String id;

    @ApiModelProperty(value = "名称", required = true)
    @NotBlank(message = "名称必填", groups = DefaultGroup.class)
    private String name;

    /**
     * 门诊随访/电话随访
     */
    @ApiModelProperty("门诊随访/电话随访")
    private String visitType;

    /**
     * NotNull is the only check, so zero or negative counts pass.
     */
    @ApiModelProperty("多少周期后随访")
    @NotNull(message = "周期数字必传", groups = DefaultGroup.class)
    private Integer afterDay;

    /**
     * Accepts exactly one uppercase letter from D, W, M or Y: "W" passes, while "w" or "DW" fail.
     * A null value passes Pattern but is still rejected by NotBlank.
     */
    @ApiModelProperty(value = "周期单位:D、W、M、Y", required = true)
    @NotBlank(message = "周期单位必填", groups = DefaultGroup.class)
    @Pattern(regexp = "(^D$|^W$|^M$|^Y$)", message = "周期单位不在可选范围", groups = DefaultGroup.class)
    private String afterDayUnit;

    @ApiModelProperty("短信内容")
    private String smsMessage;

    /**
     * Optional, with no range check.
     */
    @ApiModelProperty("信息提醒提前N天发送")
    private Integer smsPeriod;

    @ApiModelProperty("机构code")
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;
}
