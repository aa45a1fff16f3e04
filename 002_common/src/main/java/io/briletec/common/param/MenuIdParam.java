/*
 * Request body with a menu id and an optional org code. Nothing here validates that menuId is
 * present.
 */
package io.briletec.common.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 菜单id参数
 */
@ApiModel(value = "菜单id参数")
@Data
public class MenuIdParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "菜单Id", required = true)
    private String menuId;

    @ApiModelProperty(value = "机构code")
    private String orgCode;
}
