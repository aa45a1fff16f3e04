/*
 * Request for the roles that may be granted to a user in one organisation; both fields are checked
 * only when validation runs with DefaultGroup, and a blank value is then rejected.
 */
package io.briletec.modules.sys.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 可授权角色列表参数
 */
@Data
@ApiModel("可授权角色列表参数")
public class AuthorityRoleParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "被授权用户ID", required = true)
    @NotBlank(message = "用户ID不能为空", groups = DefaultGroup.class)
    private String userId;

    @ApiModelProperty(value = "机构代码", required = true)
    @NotBlank(message = "机构代码不能为空", groups = DefaultGroup.class)
    private String orgCode;
}
