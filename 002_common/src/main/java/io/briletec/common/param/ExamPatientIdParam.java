/*
 * Parameters for importing exam data for one patient. No validation annotation here enforces
 * patientId, and flag is a boxed Integer, so it may arrive as null.
 */
package io.briletec.common.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 检查数据导入参数：配置id、病历号、机构code与标志位
 */
@ApiModel(value = "检查患者id参数")
@Data
public class ExamPatientIdParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    private String id;

    @ApiModelProperty(value = "病历号", required = true)
    private String patientId;

    @ApiModelProperty(value = "机构code")
    private String orgCode;

    @ApiModelProperty(value = "标志位")
    private Integer flag;
}
