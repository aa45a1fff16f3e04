/*
 * Request body for recording a surgery's final values. Under DefaultGroup, only the id is
 * validated.
 */
package io.briletec.modules.opera.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class FinalOperaParam implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty("手术id")
	@NotBlank(message = "手术id不能为空", groups = DefaultGroup.class)
	private String id;

	/**
	 * The final-surgery, user and time fields carry no constraints and may be null.
	 */
	private String odFinalOpera;

	private String osFinalOpera;

	private String ouFinalOpera;

	private String finalUserCode;

	private String finalUserName;

	private Date finalTime;
}
