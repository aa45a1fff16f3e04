/*
 * Carries one refraction appointment slot between the API and the service layer: doctor, sequence
 * number, date and time, half-day, availability status, slot kind and organization code. Bean
 * Validation groups split the rules, so callers must pick the group matching their case:
 * DefaultGroup checks the required slot fields, while UpdateGroup demands only an id.
 */
package io.briletec.modules.opera.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 屈光号源DTO
 */
@Data
@ApiModel("屈光号源DTO")
public class QgNumSourceDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The id is checked only under UpdateGroup, so a validation run with DefaultGroup alone
     * accepts a new slot with no id.
     */
    @ApiModelProperty("id")
    @NotBlank(message = "id不能为空", groups = UpdateGroup.class)
    private String id;

    @ApiModelProperty(value = "医生工号", required = true)
    @NotBlank(message = "医生编号不能为空", groups = DefaultGroup.class)
    private String doctorCode;

    @ApiModelProperty(value = "医生姓名")
    private String doctorName;

    @ApiModelProperty(value = "序号", required = true)
    @NotNull(message = "序号不能为空", groups = DefaultGroup.class)
    private Integer serialNo;

    /**
     * Date and time are separate strings with no format or pattern constraint; only non-blank is
     * enforced.
     */
    @ApiModelProperty(value = "预约日期(年月日)", required = true)
    @NotBlank(message = "预约日期不能为空", groups = DefaultGroup.class)
    private String appointmentDate;

    @ApiModelProperty(value = "预约时间(时分秒)", required = true)
    @NotBlank(message = "预约时间不能为空", groups = DefaultGroup.class)
    private String appointmentTime;

    @ApiModelProperty(value = "上午或下午", required = true)
    @NotNull(message = "上午或下午不能为空", groups = DefaultGroup.class)
    private Integer morOrAft;

    /**
     * Status and sourceFlag carry no constraint, so null and values other than the listed codes
     * pass validation.
     */
    @ApiModelProperty(value = "状态 0:可用，1:已预约,2:已过期")
    private Integer status;

    @ApiModelProperty(value = "号源标识 1:手术号源 2:检查号源")
    private Integer sourceFlag;

    @ApiModelProperty(value = "机构code", required = true)
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;
}
