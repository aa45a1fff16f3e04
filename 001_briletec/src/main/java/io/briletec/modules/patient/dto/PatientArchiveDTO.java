/*
 * Moves one patient archive between client and service. Record number and archive date must be
 * non-blank under DefaultGroup. The id, ID card number, creation time and the sealing flag with
 * the name of who sealed it carry no constraint.
 */
package io.briletec.modules.patient.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;

/**
 * 患者档案DTO：一个患者每个档案日期一份档案。
 */
@Data
@ApiModel(value = "患者档案DTO")
public class PatientArchiveDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "id")
	private String id;

	@ApiModelProperty(value = "病历号", required = true)
	@NotBlank(message = "病历号不能为空", groups = DefaultGroup.class)
	private String patientId;

	@ApiModelProperty(value = "身份证")
	private String patientIdNumber;

	/**
	 * Only blankness is checked under DefaultGroup; the value is a plain String in yyyy-MM-dd
	 * form.
	 */
	@ApiModelProperty(value = "档案日期，格式：yyyy-MM-dd", required = true)
	@NotBlank(message = "档案日期不能为空", groups = DefaultGroup.class)
	private String archiveDate;

	@ApiModelProperty(value = "创建时间")
	private Date createDate;

	/**
	 * Boxed Integer, so null means the flag was not supplied.
	 */
	@ApiModelProperty(value = "是否封存")
	private Integer isBlock;

	@ApiModelProperty(value = "封存人工号")
	private String blockUserCode;

	@ApiModelProperty(value = "封存人姓名")
	private String blockUserName;
}
