/*
 * Login request body where employee ID, password, captcha and uuid must each be non-blank before
 * the request is accepted.
 */
package io.briletec.modules.security.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 登录表单
 */
@Data
@ApiModel(value = "登录表单")
public class LoginDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "工号", required = true)
    @NotBlank(message = "工号不能为空")
    private String employeeId;

    @ApiModelProperty(value = "密码", required = true)
    @NotBlank(message = "密码不能为空")
    private String password;

    @ApiModelProperty(value = "验证码", required = true)
    @NotBlank(message = "验证码不能为空")
    private String captcha;

    @ApiModelProperty(value = "唯一标识", required = true)
    @NotBlank(message = "唯一标识不能为空")
    private String uuid;

    /**
     * Left unconstrained, so bean validation accepts a missing role even though its description
     * requires one for non-super-admin logins.
     */
    @ApiModelProperty(value = "登录角色ID（非超级管理员必填）")
    private String roleId;
}
