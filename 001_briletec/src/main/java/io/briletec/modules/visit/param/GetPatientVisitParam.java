/*
 * Query parameters naming the organisation and patient whose follow-up records are fetched.
 */
package io.briletec.modules.visit.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 获取患者随访参数
 */

@Data
@ApiModel("获取患者随访参数")
public class GetPatientVisitParam {

    /**
     * These constraints have no group, so they fall in the Bean Validation Default group, unlike
     * the DefaultGroup-scoped cancel requests.
     */
    @ApiModelProperty(value = "机构code", required = true)
    @NotBlank(message = "机构code不能为空")
    private String orgCode;

    @ApiModelProperty(value = "不病历号", required = true)
    @NotBlank(message = "病历号不能为空")
    private String patientId;

}
