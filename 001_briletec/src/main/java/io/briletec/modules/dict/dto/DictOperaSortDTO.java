/*
 * Carries one refractive-surgery sort option: a name, a default flag and an order. id is required
 * only when validated under UpdateGroup.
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
 * 屈光手术排序字典dto
 */
@Data
@ApiModel(value = "屈光手术排序字典dto")
public class DictOperaSortDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Left unchecked unless UpdateGroup is active, so inserts may omit it.
     */
    @ApiModelProperty(value = "id")
    @NotBlank(message = "id不能为空", groups = UpdateGroup.class)
    private String id;

    @ApiModelProperty(value = "排序名称")
    @NotBlank(message = "排序名称不能为空", groups = DefaultGroup.class)
    private String name;

    /**
     * The service compares it with 1 before writing, so it is required.
     */
    @ApiModelProperty(value = "是否默认，0否，1是")
    @NotNull(message = "是否默认不能为空", groups = DefaultGroup.class)
    private Integer isDefault;

    /**
     * Only null is rejected, so any integer passes, including one that repeats another row's
     * value.
     */
    @ApiModelProperty(value = "排序")
    @NotNull(message = "排序不能为空", groups = DefaultGroup.class)
    private Integer sortIndex;
}
