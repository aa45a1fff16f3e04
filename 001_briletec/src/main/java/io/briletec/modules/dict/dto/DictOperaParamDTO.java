/*
 * Holds one refractive-surgery parameter as a type, a name and an order. type, name and sortIndex
 * must be present under DefaultGroup, and id only under UpdateGroup.
 */
package io.briletec.modules.dict.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 屈光手术参数dto
 */
@Data
@ApiModel(value = "屈光手术参数dto")
public class DictOperaParamDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    @NotBlank(message = "id不能为空", groups = UpdateGroup.class)
    private String id;

    @ApiModelProperty(value = "参数类型")
    @NotNull(message = "参数类型不能为空", groups = DefaultGroup.class)
    private Integer type;

    @ApiModelProperty(value = "参数名称")
    @NotBlank(message = "参数名称不能为空", groups = DefaultGroup.class)
    private String name;

    /**
     * Only presence is checked, so a sortIndex equal to another row's value is not rejected here.
     */
    @ApiModelProperty(value = "排序")
    @NotNull(message = "排序不能为空", groups = DefaultGroup.class)
    private Integer sortIndex;
}
