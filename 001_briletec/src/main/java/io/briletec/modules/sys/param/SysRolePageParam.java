/*
 * Adds optional organisation, department and role-name filters to the paging fields inherited from
 * PageParam; none of them is validated.
 */
package io.briletec.modules.sys.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 角色分页参数
 */
@Data
@ApiModel("角色分页参数")
public class SysRolePageParam extends PageParam {
    @ApiModelProperty("机构代码")
    private String orgCode;

    @ApiModelProperty("科室代码（含下级科室）")
    private String deptCode;

    @ApiModelProperty("角色名称")
    private String name;
}
