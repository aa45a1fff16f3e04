/*
 * Serializable API view of one bookable slot. It gives the doctor, the date and time, a sequence
 * number, and coded integers for half-day, availability status and slot kind.
 */
package io.briletec.modules.opera.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel("屈光号源VO")
public class QgNumSourceVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("号源id")
    private String id;

    @ApiModelProperty("医生工号")
    private String doctorCode;

    @ApiModelProperty("医生姓名")
    private String doctorName;

    @ApiModelProperty("序号")
    private Integer serialNo;

    /**
     * The date and time are stored as separate strings, so sorting or comparing slots needs both
     * parts.
     */
    @ApiModelProperty("预约日期(年月日)")
    private String appointmentDate;

    @ApiModelProperty("预约时间(时分秒)")
    private String appointmentTime;

    @ApiModelProperty("1:上午，2:下午")
    private Integer morOrAft;

    @ApiModelProperty("状态 0:可用，1:已预约,2:已过时")
    private Integer status;

    /**
     * Marks whether the slot is a surgery or an examination slot, so both kinds can share this one
     * shape.
     */
    @ApiModelProperty("号源标识 1:手术号源 2:检查号源")
    private Integer sourceFlag;
}
