/*
 * Request body for the patient-detail endpoint; Lombok @Data supplies the getters the controller
 * uses to require a record number or an ID number.
 */
package io.briletec.modules.examdatabrowse.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel("获取数据浏览患者数据参数")
public class GetBrowsePatientParam implements Serializable {
    private static final long serialVersionUID = 1L;
    @ApiModelProperty("病历号")
    private String patientId;
    @ApiModelProperty("身份证")
    private String patientIdNumber;
    @ApiModelProperty("机构code")
    private String orgCode;
}
