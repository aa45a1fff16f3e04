/*
 * A serializable value object for a patient's identity, contact and demographic details. Swagger
 * labels are set on some fields, and Lombok generates the accessors.
 */
package io.briletec.modules.examdatabrowse.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description 检查患者信息
 **/
@Data
@ApiModel(value = "检查患者信息")
public class RegisterPatientVO implements Serializable {
    private static final long serialVersionUID = 1L;
    @ApiModelProperty(value = "病历号")
    private String patientId;
    @ApiModelProperty(value = "姓名")
    private String patientName;
    private String patientPhone;
    private String mzNumber;
    private String jzNumber;
    private String patientIdNumber;
    @ApiModelProperty(value = "性别")
    private String patientSex;
    @ApiModelProperty(value = "地址")
    private String patientAddress;
    /**
     * Jackson writes this as a date-only string such as 1990-05-01, taken in the Asia/Shanghai
     * zone, so a midnight local date is not shifted to the previous day as it would be under
     * Jackson's default UTC.
     */
    @ApiModelProperty(value = "生日")
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh",  timezone = "Asia/Shanghai")
    private Date patientBirthday;
    /**
     * Age is held apart from the birthday, and nothing in this class keeps the two consistent.
     */
    @ApiModelProperty(value = "年龄")
    private Integer patientAge;

}
