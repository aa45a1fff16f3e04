/*
 * Request body describing a batch of number sources to generate for one doctor and date: a start
 * time, a fixed interval in minutes, a starting number and a total count. Every field is required
 * under DefaultGroup, with strings checked by @NotBlank and numbers by @NotNull.
 */
package io.briletec.modules.opera.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
@ApiModel("生成号源DTO")
public class CreateQgNumSourceDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "医生工号", required = true)
    @NotBlank(message = "医生工号不能为空", groups = DefaultGroup.class)
    private String doctorCode;

    /**
     * The date and time arrive as separate strings whose format is not validated here.
     */
    @ApiModelProperty(value = "预约日期(年月日)", required = true)
    @NotBlank(message = "预约日期不能为空", groups = DefaultGroup.class)
    private String appointmentDate;

    @ApiModelProperty(value = "开始时间(时分秒)", required = true)
    @NotBlank(message = "开始时间不能为空", groups = DefaultGroup.class)
    private String startTime;

    /**
     * Only presence is validated, so a zero or negative interval or total passes these checks.
     */
    @ApiModelProperty(value = "间隔时间，单位分钟", required = true)
    @NotNull(message = "间隔时间不能为空", groups = DefaultGroup.class)
    private Integer interval;

    @ApiModelProperty(value = "起始号", required = true)
    @NotNull(message = "起始号不能为空", groups = DefaultGroup.class)
    private Integer startNum;

    @ApiModelProperty(value = "号源标识 1:手术号源 2:检查号源", required = true)
    @NotNull(message = "号源标识不能为空", groups = DefaultGroup.class)
    private Integer sourceFlag;

    @ApiModelProperty(value = "总数", required = true)
    @NotNull(message = "总数不能为空", groups = DefaultGroup.class)
    private Integer total;

    @ApiModelProperty(value = "机构code", required = true)
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;

}
