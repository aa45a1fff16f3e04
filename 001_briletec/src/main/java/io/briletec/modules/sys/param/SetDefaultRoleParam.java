/*
 * Carries a user ID and a role ID with no constraints; saveOrUpdateDefaultRole takes the same pair
 * and rejects either one when it is blank.
 */
package io.briletec.modules.sys.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 设置默认角色参数
 */
@Data
@ApiModel("设置默认角色参数")
public class SetDefaultRoleParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("用户ID")
    private String userId;

    @ApiModelProperty("角色ID")
    private String roleId;
}
