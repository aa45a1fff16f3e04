/*
 * Carries the fields a client sends to edit an exam registration: order and patient identifiers,
 * demographics, requesting department and physician, and clinical notes. Bean Validation groups
 * split the checks. risNo and patientId are enforced only when UpdateGroup is validated, and the
 * other required fields belong to DefaultGroup, so a caller must request both groups to check them
 * all. Fields without a constraint may arrive null. The birthday is read and written as a plain
 * yyyy-MM-dd date in the Asia/Shanghai zone, so "1990-05-01" becomes midnight of that day there.
 * reqDateTime has no format and follows the JSON mapper's default date handling.
 */
package io.briletec.modules.register.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, and these
 * accessors are how JSON request bodies are bound and how the validator reads the values.
 */
@Data
@ApiModel("编辑登记DTO")
public class UpdateRegisterExamDTO implements Serializable {
    /**
     * A fixed version id for Java serialization, so the stream identity does not follow the
     * compiler-computed hash when fields change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 开单号
     */
    @ApiModelProperty(value = "开单号", required = true)
    @NotBlank(message = "开单号不能为空", groups = UpdateGroup.class)
    private String risNo;
    /**
     * 病历号
     */
    @ApiModelProperty(value = "病历号", required = true)
    @NotBlank(message = "病历号不能为空", groups = UpdateGroup.class)
    private String patientId;
    /**
     * 姓名
     */
    @ApiModelProperty(value = "姓名", required = true)
    @NotBlank(message = "姓名不能为空", groups = DefaultGroup.class)
    private String patientName;
    /**
     * 生日
     */
    @ApiModelProperty("生日")
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    private Date patientBirthday;
    /**
     * 性别
     */
    @ApiModelProperty("性别")
    private String patientSex;
    /**
     * 患者来源,门诊、住院、体检、科研、院外
     */
    @ApiModelProperty(value = "患者来源,门诊、住院、体检、科研、院外", required = true)
    @NotBlank(message = "患者来源不能为空", groups = DefaultGroup.class)
    private String patientSource;

    @ApiModelProperty(value = "患者身份证", required = true)
    @NotBlank(message = "患者身份证不能为空", groups = DefaultGroup.class)
    private String patientIdNumber;
    /**
     * 电话
     */
    @ApiModelProperty("电话")
    private String patientPhone;
    /**
     * 登记人id
     */
    private String registerUserId;
    /**
     * 登记人姓名
     */
    private String registerUserName;
    /**
     * 地址
     */
    @ApiModelProperty("地址")
    private String patientAddress;
    /**
     * 登记类型，0：his；1：手工
     */
    @ApiModelProperty(value = "登记类型，0：his，1：手工", required = true)
    @NotNull(message = "登记类型不能为空", groups = DefaultGroup.class)
    private Integer registerType;
    /**
     * 急迫程度(1急诊、2加急、3绿色通道、4VIP等级)
     */
    @ApiModelProperty("急迫程度（1急诊、2加急、3绿色通道、4VIP等级）")
    private String urgencyLevel;
    /**
     * 患者类型 1常规、2免费、3复查、4院外筛查
     */
    @ApiModelProperty(value = "患者类型 1常规2免费3复查4院外筛查", required = true)
    @NotBlank(message = "患者类型不能为空", groups = DefaultGroup.class)
    private String patientType;
    /**
     * 申请时间
     */
    @ApiModelProperty("申请时间")
    private Date reqDateTime;
    /**
     * 申请部门名称
     */
    @ApiModelProperty("申请部门名称")
    private String reqDept;
    /**
     * 申请医生名字
     */
    @ApiModelProperty("申请医生")
    private String reqPhysician;
    /**
     * 申请医生code
     */
    @ApiModelProperty("申请医生code")
    private String reqPhysicianCode;
    /**
     * 申请部门code
     */
    @ApiModelProperty(value = "申请部门code", required = true)
    @NotBlank(message = "部门code不能为空", groups = DefaultGroup.class)
    private String reqDeptCode;
    /**
     * 机构code
     */
    @ApiModelProperty(value = "机构code", required = true)
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String hospitalOrgCode;

    /**
     * 主诉
     */
    @ApiModelProperty("主诉")
    private String clinComplain;
    /**
     * 检查目的
     */
    @ApiModelProperty("检查目的")
    private String clinAim;
    /**
     * 现病史
     */
    @ApiModelProperty("现病史")
    private String clinXbs;
    /**
     * 体征
     */
    @ApiModelProperty("体征")
    private String clinTz;
    /**
     * 特殊病史
     */
    @ApiModelProperty("特殊病史")
    private String clinTsbs;
    /**
     * 诊断
     */
    @ApiModelProperty("诊断")
    private String clinDiag;

    /**
     * 备注
     */
    @ApiModelProperty("备注")
    private String clinOther;
}
