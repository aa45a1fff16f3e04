/*
 * Carries the key and new knowledge-base view flag for switching a screening project's flag.
 */
package io.briletec.modules.register.dto;

import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
@ApiModel(value = "切换筛查项目知识库查看标志位DTO")
public class SwitchProjectZsFlagDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "idKey")
	@NotBlank(message = "idKey不能为空", groups = UpdateGroup.class)
	private String idKey;

	/**
	 * 知识库查看标志位，0：否，1：是
	 */
	@ApiModelProperty(value = "知识库查看标志位，0：否，1：是")
	@NotNull(message = "知识库查看标志位不能为空")
	private Integer zsFlag;
}
