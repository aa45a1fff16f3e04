/*
 * Paging filter that adds institution and name to PageParam; equals and hashCode ignore the
 * inherited paging fields because callSuper is false.
 */
package io.briletec.modules.visit.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 随访方案分页的检索条件
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel("随访方案分页参数")
public class GetVisitPageParam extends PageParam {

    @ApiModelProperty(value = "机构code")
    private String orgCode;

    @ApiModelProperty(value = "方案名称（模糊）")
    private String name;
}
