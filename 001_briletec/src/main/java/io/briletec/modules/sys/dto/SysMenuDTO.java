/*
 * Menu tree node that extends TreeNode with name, URL, type, sort order, icon, permission marks
 * and page sub-identifier codes.
 */
package io.briletec.modules.sys.dto;

import io.briletec.common.utils.TreeNode;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 菜单管理DTO（树节点）
 */
@Data
@ApiModel("菜单管理")
public class SysMenuDTO extends TreeNode<SysMenuDTO> implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("菜单名称")
    private String name;

    @ApiModelProperty("菜单URL")
    private String url;

    @ApiModelProperty("类型  0：目录   1：菜单   2：按钮")
    private Integer type;

    @ApiModelProperty("排序")
    private Integer sort;

    @ApiModelProperty("菜单图标")
    private String icon;

    /**
     * One string holding comma-separated permission marks, such as sys:user:save,sys:user:update;
     * ShiroServiceImpl splits strings of this form into separate entries.
     */
    @ApiModelProperty("授权(多个用逗号分隔)")
    private String permissions;

    @ApiModelProperty("页面子标识code列表")
    private List<String> menuChildCodeList;
}
