/*
 * Holds the same three optional filters as SysRolePageParam but with no paging, for a whole role
 * list; none of the fields is validated.
 */
package io.briletec.modules.sys.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 角色列表参数
 */
@Data
@ApiModel("角色列表参数")
public class SysRoleSearchParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("机构代码")
    private String orgCode;

    @ApiModelProperty("科室代码")
    private String deptCode;

    @ApiModelProperty("角色名称")
    private String name;
}
