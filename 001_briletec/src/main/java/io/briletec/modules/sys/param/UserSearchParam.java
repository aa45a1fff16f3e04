/*
 * Shared by single-user lookup and list filtering.
 */
package io.briletec.modules.sys.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 用户查询参数（getInfo 需要 id，getList 按其余条件过滤）
 */
@Data
@ApiModel("用户查询参数")
public class UserSearchParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * This constraint names no group, so it is checked whenever validation runs in the Default
     * group, list requests included.
     */
    @ApiModelProperty("用户ID")
    @NotBlank(message = "id不能为空")
    private String id;

    @ApiModelProperty("机构代码")
    private String orgCode;

    @ApiModelProperty("工号")
    private String employeeId;

    @ApiModelProperty("姓名")
    private String realName;
}
