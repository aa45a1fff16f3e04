/*
 * Carries patient data between the patient endpoints and PatientDao. It is the payload for update
 * and add, and the result type of getInfo and page. Lombok @Data generates its accessors, equals,
 * hashCode and toString.
 */
package io.briletec.modules.patient.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;

@ApiModel("患者管理")
@Data
public class PatientDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "病历号", required = true)
    @NotBlank(message="病历号不能为空", groups = DefaultGroup.class)
    private String patientId;

    @ApiModelProperty(value = "身份证")
    private String patientIdNumber;

    @ApiModelProperty(value = "患者姓名", required = true)
    @NotBlank(message="患者姓名不能为空", groups = DefaultGroup.class)
    private String patientName;

    /**
     * Jackson reads and writes the birthday as yyyy-MM-dd in GMT+8. jzDate has no such annotation
     * and uses Jackson's default date handling.
     */
    @ApiModelProperty(value="生日")
    @JsonFormat(pattern="yyyy-MM-dd",timezone ="GMT+8")
    private Date patientBirthday;

    @ApiModelProperty(value="年龄")
    private Integer patientAge;

    @ApiModelProperty(value = "性别")
    private String patientSex;

    @ApiModelProperty(value = "电话")
    private String patientPhone;

    @ApiModelProperty(value = "地址")
    private String patientAddress;

    @ApiModelProperty(value = "就诊号")
    private String jzNumber;

    @ApiModelProperty(value="就诊日期")
    private Date jzDate;

    @ApiModelProperty(value = "机构code")
    private String orgCode;

    @ApiModelProperty(value = "机构名称")
    private String orgName;

    @ApiModelProperty(value = "门诊医生工号")
    private String drCode;

    @ApiModelProperty(value = "门诊医生姓名")
    private String drName;

}
