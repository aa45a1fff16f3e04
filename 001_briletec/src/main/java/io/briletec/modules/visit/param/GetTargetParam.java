/*
 * Query parameters identifying the organisation and patient whose follow-up indicators are
 * fetched.
 */
package io.briletec.modules.visit.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 获取随访指标参数
 */

@Data
@ApiModel("获取随访指标参数")
public class GetTargetParam {

    /**
     * Both fields must be non-blank, so null, empty or whitespace-only values are rejected.
     */
    @ApiModelProperty(value = "机构code", required = true)
    @NotBlank(message = "机构code不能为空")
    private String orgCode;

    @ApiModelProperty(value = "不病历号", required = true)
    @NotBlank(message = "病历号不能为空")
    private String patientId;

}
