/*
 * Carries the parameters for looking up a patient by record number or ID number within an
 * organisation; only hospitalCode has a constraint.
 */
package io.briletec.modules.patient.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * @ClassName QueryHisPatientParam
 **/
@ApiModel(value = "查询his患者参数")
@Data
public class QueryHisPatientParam implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "病历号")
	private String patientId;

	/**
	 * Has no API description or constraint, so it may be null or blank.
	 */
	private String patientIdNumber;

	/**
	 * The blank check applies only when validating with DefaultGroup; patientId and
	 * patientIdNumber are never checked.
	 */
	@NotBlank(message="机构code不能为空", groups = DefaultGroup.class)
	@ApiModelProperty(value = "机构code")
	private String hospitalCode;
}
