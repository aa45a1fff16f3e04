/*
 * Carries one HIS registration record (patient identity, visit numbers, registering department and
 * doctor, dates) between API callers and the register module. Lombok's @Data generates the
 * accessors, equals/hashCode and toString, and Swagger annotations describe each field. Only
 * patientId and hospitalCode are checked, and only when validation runs with DefaultGroup.
 */
package io.briletec.modules.hisregister.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel("his挂号信息")
public class HisRegisterDTO implements Serializable {

    /**
     * Blank or whitespace-only values fail only under DefaultGroup validation; other groups accept
     * them.
     */
    @ApiModelProperty(value = "病历号", required = true)
    @NotBlank(message = "病历号不能为空", groups = DefaultGroup.class)
    private String patientId;

    @ApiModelProperty("身份证")
    private String patientIdNumber;

    @ApiModelProperty("姓名")
    private String patientName;

    @ApiModelProperty("性别")
    private String patientSex;

    /**
     * Read and written as a date only, e.g. "1990-05-01", taken as midnight in Asia/Shanghai, so
     * any time of day is dropped on output.
     */
    @ApiModelProperty("生日")
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    private Date patientBirthday;

    @ApiModelProperty("电话")
    private String patientPhone;

    @ApiModelProperty("年龄")
    private Integer patientAge;

    @ApiModelProperty("地址")
    private String patientAddress;

    @ApiModelProperty(value = "医院code", required = true)
    @NotBlank(message = "医院code不能为空", groups = DefaultGroup.class)
    private String hospitalCode;

    @ApiModelProperty("就诊号")
    private String jzNumber;

    @ApiModelProperty("挂号科室code")
    private String ghKsCode;

    @ApiModelProperty("挂号科室名称")
    private String ghKsName;

    @ApiModelProperty("挂号医生姓名")
    private String ghDoctorName;

    @ApiModelProperty("挂号医生code")
    private String ghDoctorCode;

    @ApiModelProperty("挂号时间")
    private Date hisTime;

    @ApiModelProperty("患者来源")
    private String patientSource;

    @ApiModelProperty("患者籍贯")
    private String patientJg;

    @ApiModelProperty("患者名族")
    private String patientMz;

    @ApiModelProperty("患者职业")
    private String patientZy;

    @ApiModelProperty("门诊号")
    private String mzNumber;

    @ApiModelProperty("患者来源，0：本系统，1：坐标，2：创业")
    private Integer hisFlag;

    @ApiModelProperty("复查时间")
    private Date fcDate;

    @ApiModelProperty("住院号")
    private String zyNumber;

    @ApiModelProperty("备注")
    private String remarks;

    /**
     * Has no Swagger description or validation, but is still serialized like the other fields.
     */
    private Integer isHc;

}
