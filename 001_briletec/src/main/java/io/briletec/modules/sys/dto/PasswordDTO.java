/*
 * Password change form keyed by employee ID. Both fields must be non-blank, and the form carries
 * no current-password field.
 */
package io.briletec.modules.sys.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 修改密码
 */
@Data
@ApiModel("修改密码")
public class PasswordDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "工号", required = true)
    @NotBlank(message = "工号不能为空")
    private String employeeId;

    @ApiModelProperty(value = "新密码", required = true)
    @NotBlank(message = "新密码不能为空")
    private String newPassword;
}
