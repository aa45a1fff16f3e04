/*
 * Carries one system configuration entry, a code with its content and an optional remark, as a
 * serializable API model whose accessors Lombok generates.
 */
package io.briletec.modules.sys.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel("系统配置管理")
public class SysSystemConfDTO implements Serializable {
	private static final long serialVersionUID = 1L;
	@ApiModelProperty("code")
	@NotBlank(message="code不能为空", groups = DefaultGroup.class)
	private String confCode;
	@ApiModelProperty(value = "内容", required = true)
	@NotBlank(message="内容不能为空", groups = DefaultGroup.class)
	private String confMsg;
	/**
	 * Unconstrained, so a null or empty remark passes validation.
	 */
	@ApiModelProperty("备注")
	private String remark;
}
