/*
 * Carries the patient, requester and exam-item data for an exam registration request, with Lombok
 * @Data generating the accessors, equals, hashCode and toString. Bean validation checks it in one
 * of two groups. UpdateGroup requires only risNo. DefaultGroup requires patient id, name, source,
 * ID number, department code, patient type, organisation code and a non-null item list. Any field
 * without a constraint may be null in either group.
 */
package io.briletec.modules.register.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * @Description 登记DTO
 */
@Data
@ApiModel(value = "登记DTO")
public class RegisterExamDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Checked only in UpdateGroup, so a DefaultGroup validation accepts a blank or missing risNo.
	 */
	@ApiModelProperty(value = "开单号")
	@NotBlank(message = "开单号不能为空", groups = UpdateGroup.class)
	private String risNo;

	@ApiModelProperty(value = "病历号")
	@NotBlank(message = "病历号不能为空", groups = DefaultGroup.class)
	private String patientId;

	@ApiModelProperty(value = "姓名", required = true)
	@NotBlank(message = "姓名不能为空", groups = DefaultGroup.class)
	private String patientName;

	/**
	 * Jackson reads and writes this as a date-only string in Asia/Shanghai time, so "1990-05-01"
	 * parses to midnight 1990-05-01 +08:00 and any time of day is dropped on output.
	 */
	@ApiModelProperty(value = "生日")
	@JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
	private Date patientBirthday;

	@ApiModelProperty(value = "性别")
	private String patientSex;

	@ApiModelProperty(value = "患者来源,门诊、住院、体检、科研、院外", required = true)
	@NotBlank(message = "患者来源不能为空", groups = DefaultGroup.class)
	private String patientSource;

	@ApiModelProperty(value = "患者身份证", required = true)
	@NotBlank(message = "患者身份证不能为空", groups = DefaultGroup.class)
	private String patientIdNumber;

	@ApiModelProperty(value = "电话")
	private String patientPhone;

	@ApiModelProperty(value = "申请时间")
	private Date reqDateTime;

	@ApiModelProperty(value = "申请部门名称")
	private String reqDept;

	@ApiModelProperty(value = "申请医生")
	private String reqPhysician;

	@ApiModelProperty(value = "申请医生code")
	private String reqPhysicianCode;

	@ApiModelProperty(value = "申请部门code", required = true)
	@NotBlank(message = "部门code不能为空", groups = DefaultGroup.class)
	private String reqDeptCode;

	@ApiModelProperty(value = "地址")
	private String patientAddress;

	/**
	 * This is an unconstrained Integer, so null passes validation in both groups.
	 */
	@ApiModelProperty(value = "登记类型，0：his，1：手工")
	private Integer registerType;

	@ApiModelProperty(value = "急迫程度（1急诊、2加急、3绿色通道、4VIP等级）")
	private String urgencyLevel;

	@ApiModelProperty(value = "患者类型 1常规2免费3复查4院外筛查", required = true)
	@NotBlank(message = "患者类型不能为空", groups = DefaultGroup.class)
	private String patientType;

	@ApiModelProperty(value = "机构code", required = true)
	@NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
	private String hospitalOrgCode;

	@ApiModelProperty(value = "检查项目", required = true)
	@NotNull(message = "检查项目不能为空", groups = DefaultGroup.class)
	private List<ExamItemDTO> prjList;

	@ApiModelProperty(value = "主诉")
	private String clinComplain;

	@ApiModelProperty(value = "检查目的")
	private String clinAim;

	@ApiModelProperty(value = "现病史")
	private String clinXbs;

	@ApiModelProperty(value = "体征")
	private String clinTz;

	@ApiModelProperty(value = "特殊病史")
	private String clinTsbs;

	@ApiModelProperty(value = "诊断")
	private String clinDiag;

	@ApiModelProperty(value = "检查备注")
	private String clinOther;

	@ApiModelProperty(value = "就诊号")
	private String jzNumber;

	@ApiModelProperty(value = "门诊号")
	private String mzNumber;

	@ApiModelProperty(value = "住院号")
	private String zyNumber;
}
