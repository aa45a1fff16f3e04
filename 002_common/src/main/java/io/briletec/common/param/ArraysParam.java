/*
 * Request body holding an array of ids. @NotEmpty rejects a null or zero-length array under both
 * the Default and DefaultGroup validation groups.
 */
package io.briletec.common.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;
import javax.validation.groups.Default;

/**
 * id数组参数
 */
@ApiModel(value = "id数组参数")
@Data
public class ArraysParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id数组", required = true)
    @NotEmpty(message = "id不能为空", groups = {Default.class, DefaultGroup.class})
    private String[] ids;
}
