/*
 * Grants one role within one organization to one user. userId, roleId and orgCode are checked only
 * under DefaultGroup, and id has no constraint, so the same form serves both new grants and edits.
 */
package io.briletec.modules.sys.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 给用户授权DTO（id 为空时新增授权，否则修改）
 */
@Data
@ApiModel("给用户授权")
public class SysAuthorityDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("授权ID，修改时传")
    private String id;

    @ApiModelProperty(value = "被授权用户ID", required = true)
    @NotBlank(message = "用户ID不能为空", groups = DefaultGroup.class)
    private String userId;

    @ApiModelProperty(value = "角色ID", required = true)
    @NotBlank(message = "角色ID不能为空", groups = DefaultGroup.class)
    private String roleId;

    @ApiModelProperty(value = "机构代码", required = true)
    @NotBlank(message = "机构代码不能为空", groups = DefaultGroup.class)
    private String orgCode;
}
