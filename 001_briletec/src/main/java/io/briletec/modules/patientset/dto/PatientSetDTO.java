/*
 * Carries one patient setting between the controller and the service. It holds patient identity
 * and contact details, the planned surgery and its schedule, the registering doctor, who created
 * and last changed the record, and outpatient, inpatient and visit numbers. Lombok's Data
 * generates the accessors. Validation groups decide which checks run: save validates with AddGroup
 * and DefaultGroup, and update adds UpdateGroup, so the id check below applies only to updates.
 */
package io.briletec.modules.patientset.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 患者设置
 *
 */
@ApiModel(value = "患者设置DTO")
@Data
public class PatientSetDTO implements Serializable {
    /**
     * Fixed so the serialized form keeps matching across builds as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A blank id is allowed on save because only update validates UpdateGroup; the braced message
     * is a key resolved from the validation message bundle.
     */
    @ApiModelProperty(value = "id")
    @NotBlank(message="{id.require}", groups = UpdateGroup.class)
    private String id;
    /**
     * NotBlank rejects null, empty and whitespace-only values, and DefaultGroup is validated on
     * both save and update.
     */
    @ApiModelProperty(value = "病历号")
    @NotBlank(message="病历号不能为空", groups = DefaultGroup.class)
    private String patientId;
    /**
     * 患者姓名
     */
    private String patientName;
    /**
     * 身份证号
     */
    private String patientIdNumber;
    /**
     * 性别
     */
    private String patientSex;
    /**
     * 患者地址
     */
    private String patientAddress;
    /**
     * 患者电话
     */
    private String patientPhone;
    /**
     * 年龄
     */
    private Integer patientAge;
    /**
     * 出生日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone="Asia/Shanghai")
    private Date patientBirthday;

    @ApiModelProperty(value = "拟定手术")
    private String draftOpera;

    /**
     * Kept as a plain String with no format annotation, unlike patientBirthday, so no date pattern
     * is enforced on it or on operaTime.
     */
    @ApiModelProperty(value = "手术日期")
    private String operaDate;

    @ApiModelProperty(value = "手术时间")
    private String operaTime;

    @ApiModelProperty(value = "挂号医生code")
    private String ghDoctorCode;

    @ApiModelProperty(value = "挂号医生姓名")
    private String ghDoctorName;

    @ApiModelProperty(value = "来源途径")
    private String comeWay;
    /**
     * 手术原因
     */
    @ApiModelProperty(value = "手术原因")
    private String operaReason;
    /**
     * 创建人
     */
    @ApiModelProperty(value = "创建人")
    private String createUserName;
    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private Date createDate;
    /**
     * 修改人
     */
    @ApiModelProperty(value = "修改人")
    private String updateUserName;
    /**
     * 修改时间
     */
    @ApiModelProperty(value = "修改时间")
    private Date updateDate;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * 周几
     */
    @ApiModelProperty(value = "周几")
    private String weekDay;
    /**
     * 门诊号
     */
    @ApiModelProperty(value = "门诊号")
    private String mzNumber;
    /**
     * 住院号
     */
    @ApiModelProperty(value = "住院号")
    private String zyNumber;
    /**
     * 就诊号
     */
    @ApiModelProperty(value = "就诊号")
    private String jzNumber;
}
