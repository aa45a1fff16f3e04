/*
 * Carries a surgery id and its sort id for a sort update, with accessors from Lombok's @Data.
 */
package io.briletec.modules.opera.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel("设置手术排序参数")
public class UpdateOperaSortParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @NotBlank(message = "手术id不能为空", groups = DefaultGroup.class)
    @ApiModelProperty(value = "手术id")
    private String operaId;

    /**
     * Unconstrained, so it may be null or blank.
     */
    @ApiModelProperty(value = "排序id")
    private String operaSortId;
}
