/*
 * Request body for listing exam items by order number.
 */
package io.briletec.modules.register.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@ApiModel(value = "获取检查项目列表")
@Data
public class getExamItemListParam implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * No group is given, so this check runs under the Default validation group.
	 */
	@ApiModelProperty(value = "开单号")
	@NotBlank(message = "开单号不能为空")
	private String risNo;
}
