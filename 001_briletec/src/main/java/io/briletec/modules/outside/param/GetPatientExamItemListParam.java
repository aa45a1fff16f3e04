/*
 * Query filter by ID card number, medical record number and a begin/end date range; no field is
 * validated, and the dates stay plain strings.
 */
package io.briletec.modules.outside.param;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class GetPatientExamItemListParam {
    @ApiModelProperty(value = "身份证")
    private String patientIdNumber;
    @ApiModelProperty(value = "病历号")
    private String patientId;
    @ApiModelProperty(value = "开始时间")
    private String beginDate;
    @ApiModelProperty(value = "结束时间")
    private String endDate;
}
