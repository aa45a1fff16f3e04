/*
 * Names the brand and model whose parent data-extract configurations are wanted. Both are
 * @NotBlank only in DefaultGroup, so they are enforced only when validation runs with that group.
 * required = true affects only the Swagger documentation.
 */
package io.briletec.modules.dict.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 获取数据提取父级配置参数
 */
@Data
@ApiModel(value = "获取数据提取父级配置参数")
public class GetParentListParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "品牌", required = true)
    @NotBlank(message = "品牌不能为空", groups = DefaultGroup.class)
    private String brand;

    @ApiModelProperty(value = "型号", required = true)
    @NotBlank(message = "型号不能为空", groups = DefaultGroup.class)
    private String model;
}
