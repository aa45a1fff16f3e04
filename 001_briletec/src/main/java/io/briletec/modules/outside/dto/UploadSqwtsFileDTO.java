/*
 * Upload request that ties a patient, by ID card number, to an authorization letter file and to
 * front and back ID card images of both parties. Only the ID number is validated, under
 * DefaultGroup.
 */
package io.briletec.modules.outside.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class UploadSqwtsFileDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "身份证")
	@NotBlank(message = "身份证不能为空", groups = DefaultGroup.class)
	private String patientIdNumber;

	/**
	 * This field and the four image fields carry no constraint, so any of them may be null.
	 */
	@ApiModelProperty(value = "授权委托书文件")
	private String sqwtsFileBase;

	@ApiModelProperty(value = "委托人身份证正面")
	private String wtrSfzFrontBase;

	@ApiModelProperty(value = "委托人身份证背面")
	private String wtrSfzBackBase;

	@ApiModelProperty(value = "被委托人身份证正面")
	private String bwtrSfzFrontBase;

	@ApiModelProperty(value = "被委托人身份证背面")
	private String bwtrSfzBackBase;

}
