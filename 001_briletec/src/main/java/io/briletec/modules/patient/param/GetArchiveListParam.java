/*
 * Carries the parameters for listing a patient's archives; Lombok generates the accessors, equals,
 * hashCode and toString.
 */
package io.briletec.modules.patient.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * @ClassName GetArchiveListParam
 * @Description 获取档案列表参数
 **/
@Data
public class GetArchiveListParam implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * A blank value is rejected, but only when validation is run with the DefaultGroup group.
	 */
	@ApiModelProperty(value = "病历号")
	@NotBlank(message="病历号不能为空", groups = DefaultGroup.class)
	private String patientId;

	@ApiModelProperty(value = "身份证")
	private String patientIdNumber;
}
