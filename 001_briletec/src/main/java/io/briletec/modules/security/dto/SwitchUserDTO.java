/*
 * Form for switching the logged-in user. The constraints on employeeId and flag name DefaultGroup,
 * so they are checked only when validation runs with that group.
 */
package io.briletec.modules.security.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 切换用户表单
 */
@Data
@ApiModel(value = "切换用户表单")
public class SwitchUserDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "工号", required = true)
    @NotBlank(message = "工号不能为空", groups = DefaultGroup.class)
    private String employeeId;

    @ApiModelProperty(value = "密码")
    private String password;

    @ApiModelProperty(value = "登录角色ID（非超级管理员必填）")
    private String roleId;

    /**
     * A value of 1 asks for the password to be verified. password itself has no constraint, so a
     * flag of 1 with a blank password still passes bean validation.
     */
    @ApiModelProperty(value = "是否校验密码  1：校验", required = true)
    @NotNull(message = "flag不能为空", groups = DefaultGroup.class)
    private Integer flag;
}
