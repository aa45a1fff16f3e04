/*
 * Input for creating or editing a tag. id is required only under UpdateGroup, while pid and
 * tagName are required only under DefaultGroup, so an update must validate with both groups to
 * check all three fields.
 */
package io.briletec.modules.tag.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 标签dto
 */
@Data
@ApiModel("标签DTO")
public class DictTagDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    @NotBlank(message = "id不能为空", groups = UpdateGroup.class)
    private String id;

    /**
     * A top-level tag sends pid as "0", which passes NotBlank.
     */
    @ApiModelProperty(value = "上级标签id，顶级为0", required = true)
    @NotBlank(message = "上级标签不能为空", groups = DefaultGroup.class)
    private String pid;

    @ApiModelProperty(value = "标签名称", required = true)
    @NotBlank(message = "标签名称不能为空", groups = DefaultGroup.class)
    private String tagName;
}
