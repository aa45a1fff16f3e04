/*
 * Carries a registration type record between client and server. Lombok's @Data supplies accessors,
 * equals, hashCode and toString. The constraints are split by validation group so that one class
 * serves both create and update requests.
 */
package io.briletec.modules.register.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
@ApiModel(value = "登记类型DTO")
public class RegisterTypeDTO implements Serializable {
	private static final long serialVersionUID = 1L;
	@ApiModelProperty(value = "id")
	@NotBlank(message = "id不能为空", groups = UpdateGroup.class)
	private String id;

	@ApiModelProperty(value = "名称")
	@NotBlank(message = "名称不能为空", groups = DefaultGroup.class)
	private String typeName;

	@ApiModelProperty(value = "code")
	@NotBlank(message = "code不能为空", groups = DefaultGroup.class)
	private String typeCode;

	@ApiModelProperty(value = "排序")
	@NotNull(message = "排序不能为空", groups = DefaultGroup.class)
	private Integer sortIndex;

	/**
	 * 1:患者类型，2：患者来源，3：急迫程度
	 */
	@ApiModelProperty(value = "1:患者类型，2：患者来源，3：急迫程度")
	@NotNull(message = "类型不能为空", groups = DefaultGroup.class)
	private Integer typeFlag;

	/**
	 * 是否默认，0否，1是
	 */
	@ApiModelProperty(value = "是否默认，0否，1是")
	@NotNull(message = "是否默认不能为空", groups = DefaultGroup.class)
	private Integer isDefault;
}
