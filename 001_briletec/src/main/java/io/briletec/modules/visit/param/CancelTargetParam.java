/*
 * Holds the same two fields as the plan-cancel request, here identifying the patient whose
 * follow-up indicator binding is cancelled.
 */
package io.briletec.modules.visit.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * @description ： 取消绑定随访指标参数
 */

@Data
@ApiModel("取消绑定随访指标参数")
public class CancelTargetParam {

    /**
     * Blank values fail only under DefaultGroup validation; a check run with the plain Default
     * group skips these constraints.
     */
    @ApiModelProperty(value = "机构code", required = true)
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;

    @ApiModelProperty(value = "病历号", required = true)
    @NotBlank(message = "病历号不能为空", groups = DefaultGroup.class)
    private String patientId;

}
