/*
 * One role a user holds, flattened with its department and organisation names and with the
 * isDefault flag from the user's link row; SysRoleUserServiceImpl.getAllRoleList returns a list of
 * these straight from the DAO.
 */
package io.briletec.modules.sys.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 用户拥有的角色（登录时选择角色）
 */
@Data
@ApiModel("用户角色")
public class SysRoleVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("角色ID")
    private String roleId;
    @ApiModelProperty("角色名称")
    private String roleName;
    @ApiModelProperty("科室代码")
    private String deptCode;
    @ApiModelProperty("科室名称")
    private String deptName;
    @ApiModelProperty("机构代码")
    private String orgCode;
    @ApiModelProperty("机构名称")
    private String orgName;
    @ApiModelProperty("是否默认角色  0：否   1：是")
    private Integer isDefault;
}
