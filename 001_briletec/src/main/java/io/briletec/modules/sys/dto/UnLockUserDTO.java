/*
 * Carries the one user ID an unlock request names; validation in the DefaultGroup rejects the ID
 * when it is null, empty or only whitespace.
 */
package io.briletec.modules.sys.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 解锁用户
 */
@Data
@ApiModel("解锁用户")
public class UnLockUserDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "用户ID", required = true)
    @NotBlank(message = "用户ID不能为空", groups = DefaultGroup.class)
    private String id;
}
