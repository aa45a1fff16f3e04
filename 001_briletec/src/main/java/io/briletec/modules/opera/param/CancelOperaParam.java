/*
 * Request body for cancelling a surgery, checked with the DefaultGroup validation group.
 */
package io.briletec.modules.opera.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel("取消手术参数")
public class CancelOperaParam implements Serializable {

	private static final long serialVersionUID = 1L;
	@ApiModelProperty("手术id")
	@NotBlank(message = "手术id不能为空", groups = DefaultGroup.class)
	private String id;
	/**
	 * Only presence is checked here; values outside the described 1–3 are not rejected by these
	 * annotations.
	 */
	@ApiModelProperty("取消方式，1：后期再约，2：后期不做,3:删除")
	@NotNull(message = "取消方式不能为空", groups = DefaultGroup.class)
	private Integer cancelType;

}
