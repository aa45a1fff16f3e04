/*
 * Paged query input for exam types, adding a name filter and a flag of 1 for routine or 2 for
 * special to the inherited paging fields.
 */
package io.briletec.modules.sys.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("检查类型分页参数")
public class ExamTypePageParam extends PageParam {
    private String examTypeName;
    @ApiModelProperty("检查类型标志位，1：常规，2：特检")
    private Integer examTypeFlag;

}
