/*
 * Carries the request for binding a patient to a follow-up plan, with optional plan, SMS and
 * scheduling details. Lombok @Data generates the accessors, equals, hashCode and toString. The
 * Swagger annotations describe each field in the API docs.
 */
package io.briletec.modules.visit.dto.add;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel("绑定患者")
public class BindPatientDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("随访方案ID")
    private String visitId;

    @ApiModelProperty("随访方案名称")
    private String visitName;

    /**
     * Checked only when validation runs with DefaultGroup. NotBlank rejects null, empty and
     * whitespace-only ids, and the same rule applies to orgCode below.
     */
    @ApiModelProperty(value = "患者id", required = true)
    @NotBlank(message = "患者id不能为空", groups = DefaultGroup.class)
    private String patientId;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("下次随访日期")
    private String nextVisitDate;

    @ApiModelProperty("短信内容")
    private String smsMessage;

    @ApiModelProperty("门诊随访/电话随访")
    private String visitType;

    /**
     * Optional and unvalidated, so it may be null.
     */
    @ApiModelProperty("短信提前几天通知")
    private Integer smsPeriod;

    /**
     * Held as free text with no format or range check, and read together with afterDayUnit.
     */
    @ApiModelProperty("时间")
    private String afterDay;

    @ApiModelProperty("时间单位")
    private String afterDayUnit;

    @ApiModelProperty(value = "机构code", required = true)
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;
}
