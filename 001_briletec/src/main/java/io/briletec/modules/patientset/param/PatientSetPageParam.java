/*
 * Paging request for patient settings: PageParam supplies the paging fields, and this class adds
 * an optional record-number filter.
 */
package io.briletec.modules.patientset.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 患者设置分页参数
 */
@Data
@ApiModel("患者设置分页参数")
public class PatientSetPageParam extends PageParam {
    @ApiModelProperty("病历号")
    private String patientId;
}
