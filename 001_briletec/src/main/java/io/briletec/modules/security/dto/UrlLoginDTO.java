/*
 * Login form for URL-based sign-in, carrying only an employee id that must be non-blank when
 * validation runs.
 */
package io.briletec.modules.security.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel(value = "URL登录表单")
public class UrlLoginDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "工号", required = true)
    @NotBlank(message = "工号不能为空")
    private String employeeId;
}
