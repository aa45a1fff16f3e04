/*
 * Serializable search input for exam types that carries only the flag, 1 for routine and 2 for
 * special, with no paging fields.
 */
package io.briletec.modules.sys.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel("检查类型检索参数")
public class ExamTypeSearchParam implements Serializable {
    private static final long serialVersionUID = 1L;
    @ApiModelProperty("检查类型，1：常规,2:特检")
    private Integer examTypeFlag;
}
