/*
 * Request body for the pre-login check. @NotBlank enforces only employeeId; password has no
 * constraint, so whether it is required is not decided in this class.
 */
package io.briletec.modules.security.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 登录前校验表单（返回可选的登录角色）
 */
@Data
@ApiModel(value = "登录前校验表单")
public class JudgeLoginDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "工号", required = true)
    @NotBlank(message = "工号不能为空")
    private String employeeId;

    @ApiModelProperty(value = "密码（配置100009为1时必填）")
    private String password;
}
