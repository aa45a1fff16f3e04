/*
 * Sub-identifier attached to a menu. pid holds the owning menu's ID, code and name identify the
 * sub-item, and sortIndex orders siblings.
 */
package io.briletec.modules.sys.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 菜单子标识DTO
 */
@Data
@ApiModel("菜单子标识")
public class SysMenuChildDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("菜单ID")
    private String pid;

    @ApiModelProperty("子标识code")
    private String code;

    @ApiModelProperty("子标识名称")
    private String name;

    @ApiModelProperty("排序")
    private Integer sortIndex;
}
