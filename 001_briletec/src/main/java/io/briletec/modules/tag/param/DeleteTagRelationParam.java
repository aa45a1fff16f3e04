/*
 * Carries the row ID of a tag relation to remove; its NotBlank names no group, so it applies under
 * the Default validation group.
 */
package io.briletec.modules.tag.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 解除标签关系参数：关系记录id
 */
@Data
@ApiModel("解除标签关系参数")
public class DeleteTagRelationParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @NotBlank(message = "id不能为空")
    @ApiModelProperty(value = "标签关系id", required = true)
    private String id;
}
