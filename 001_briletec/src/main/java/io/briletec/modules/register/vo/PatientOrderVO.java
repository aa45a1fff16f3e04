/*
 * Carries one patient's appointment for an examination item as a plain value object with no logic;
 * Swagger documents it, and Lombok adds getters, setters, equals, hashCode and toString. Every
 * field may be null.
 */
package io.briletec.modules.register.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@ApiModel(value = "患者预约信息")
@Data
public class PatientOrderVO implements Serializable {
    /**
     * Fixed serial version keeps serialized instances compatible as long as the field set is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "项目code")
    private String examineCode;

    @ApiModelProperty(value = "姓名")
    private String patientName;

    @ApiModelProperty(value = "身份证")
    private String patientIdNumber;

    @ApiModelProperty(value = "患者id")
    private String patientId;

    @ApiModelProperty(value = "性别")
    private String patientSex;

    /**
     * Boxed Integer, so a missing age stays null instead of defaulting to zero.
     */
    @ApiModelProperty(value = "年龄")
    private Integer patientAge;

    @ApiModelProperty(value = "项目名称")
    private String examineItem;

    @ApiModelProperty(value = "预约时间")
    private Date orderTime;

    @ApiModelProperty(value = "眼别")
    private String eyeType;
}
