/*
 * Filter for the follow-up plan list; orgCode has no validation, so a null value passes through
 * unchecked.
 */
package io.briletec.modules.visit.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 随访方案列表的检索条件（机构为空时查全部）
 */
@Data
@ApiModel("随访方案列表参数")
public class GetVisitListParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "机构code")
    private String orgCode;
}
