/*
 * Carries the authorisation code, the reminder-day count and the reminder message as a
 * serializable API model whose accessors Lombok generates, and rejects each when blank or null
 * under DefaultGroup.
 */
package io.briletec.modules.sys.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@ApiModel("系统授权")
@Data
public class SysAuthDTO implements Serializable {
	private static final long serialVersionUID = 1L;
	@ApiModelProperty("授权码")
	@NotBlank(message="授权码不能为空", groups = DefaultGroup.class)
	private String authKey;
	@ApiModelProperty("提醒天数")
	@NotNull(message="提醒天数不能为空", groups = DefaultGroup.class)
	private Integer authWarnDay;
	@ApiModelProperty("提醒信息")
	@NotBlank(message="提醒信息不能为空", groups = DefaultGroup.class)
	private String warnMsg;
}
