/*
 * Patient search paging request that adds filters to PageParam. Because callSuper is false, equals
 * and hashCode ignore the inherited paging fields.
 */
package io.briletec.common.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 患者分页检索参数（病历号、姓名、身份证号按模糊匹配）
 */
@ApiModel(value = "患者分页参数")
@Data
@EqualsAndHashCode(callSuper = false)
public class PatientPageParam extends PageParam {

    @ApiModelProperty(value = "病历号")
    private String patientId;

    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    @ApiModelProperty(value = "身份证号")
    private String patientIdNumber;

    @ApiModelProperty(value = "机构code")
    private String orgCode;
}
