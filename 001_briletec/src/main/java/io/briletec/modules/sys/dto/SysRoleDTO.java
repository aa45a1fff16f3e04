/*
 * Role form and view. id is required only under UpdateGroup, and name and orgCode only under
 * DefaultGroup, so a create request validated with DefaultGroup alone may omit id.
 */
package io.briletec.modules.sys.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotBlank;

/**
 * 角色管理DTO
 */
@Data
@ApiModel("角色管理")
public class SysRoleDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    @NotBlank(message = "id不能为空", groups = UpdateGroup.class)
    private String id;

    @ApiModelProperty(value = "角色名称", required = true)
    @NotBlank(message = "角色名称不能为空", groups = DefaultGroup.class)
    private String name;

    /**
     * deptCode, deptName and orgName carry no constraint and may be null.
     */
    @ApiModelProperty("科室代码")
    private String deptCode;

    @ApiModelProperty("科室名称")
    private String deptName;

    @ApiModelProperty(value = "机构代码", required = true)
    @NotBlank(message = "机构代码不能为空", groups = DefaultGroup.class)
    private String orgCode;

    @ApiModelProperty("机构名称")
    private String orgName;

    /**
     * Default home page for the role, stored as given with no format check.
     */
    @ApiModelProperty("默认首页")
    private String defaultUrl;

    @ApiModelProperty("备注")
    private String remark;

    /**
     * IDs of the menus granted to the role. Nothing here rejects a null or empty list.
     */
    @ApiModelProperty("菜单ID列表")
    private List<String> menuIdList;

    @ApiModelProperty("创建时间")
    private Date createDate;
}
