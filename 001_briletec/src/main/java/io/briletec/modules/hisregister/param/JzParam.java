/*
 * Pairs a patient record number with an institution code for a request that needs both. Unlike its
 * sibling parameter classes, it has no Swagger model label, and Lombok @Data generates its
 * accessors.
 */
package io.briletec.modules.hisregister.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@Data
public class JzParam  implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A blank value fails only under DefaultGroup validation.
	 */
	@ApiModelProperty(value = "病历号", required = true)
	@NotBlank(message = "病历号不能为空", groups = DefaultGroup.class)
	private String patientId;

	@ApiModelProperty(value = "机构code", required = true)
	@NotBlank(message = "标机构code不能为空", groups = DefaultGroup.class)
	private String orgCode;
}
