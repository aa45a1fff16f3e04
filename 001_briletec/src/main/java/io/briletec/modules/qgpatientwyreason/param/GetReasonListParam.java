/*
 * Request for the list of not-yet-booked reasons of one patient, selected by record number.
 */
package io.briletec.modules.qgpatientwyreason.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 获取患者未约原因列表参数
 */
@Data
@ApiModel("获取患者未约原因列表参数")
public class GetReasonListParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null, empty or whitespace-only values fail DefaultGroup validation.
     */
    @ApiModelProperty(value = "病历号", required = true)
    @NotBlank(message = "病历号不能为空", groups = DefaultGroup.class)
    private String patientId;
}
