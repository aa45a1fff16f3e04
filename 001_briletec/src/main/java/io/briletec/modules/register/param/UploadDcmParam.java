/*
 * Holds the multipart fields of a dcm zip upload request. Spring binds them, Bean Validation
 * checks them, and ExamFilesService.uploadDcmExamFiles receives the whole object.
 */
package io.briletec.modules.register.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.web.multipart.MultipartFile;

/**
 * 上传dcm文件Param
 */
@Data
public class UploadDcmParam implements Serializable {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "文件", required = true)
	@NotNull(message = "文件不能为空", groups = DefaultGroup.class)
	private MultipartFile zipFile;

	@ApiModelProperty(value = "设备ID", required = true)
	@NotBlank(message = "设备ID不能为空", groups = DefaultGroup.class)
	private String deviceId;

	/**
	 * Unlike the other constraints, this one names no group. It therefore sits in the Bean
	 * Validation Default group and runs only when validation includes that group.
	 */
	@ApiModelProperty("检查号")
	@NotBlank(message = "检查号不能为空")
	private String examNo;

	@ApiModelProperty(value = "机构code", required = true)
	@NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
	private String orgCode;

	@ApiModelProperty(value = "部门code", required = true)
	@NotBlank(message = "部门code不能为空", groups = DefaultGroup.class)
	private String deptCode;

	/**
	 * The request text must match the pattern year-month-day hour:minute:second, with hours on a
	 * 24-hour clock, or binding fails before validation runs.
	 */
	@ApiModelProperty(value = "文件时间", required = true)
	@NotNull(message = "文件时间不能为空", groups = DefaultGroup.class)
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private Date fileCreateTime;

	@ApiModelProperty(value = "病历号", required = true)
	@NotBlank(message = "病历号不能为空", groups = DefaultGroup.class)
	private String patientId;

	/**
	 * It has no constraint, so it may be null.
	 */
	@ApiModelProperty(value = "上传标志位，0：原始影像报告，1：报告文件转换")
	private Integer uploadFlag;
}
