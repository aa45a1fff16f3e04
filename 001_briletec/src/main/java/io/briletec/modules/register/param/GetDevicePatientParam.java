/*
 * Request from a device for a patient's basic information, selected by record number.
 */
package io.briletec.modules.register.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 设备端获取患者基本信息参数
 */
@Data
@ApiModel("设备端获取患者基本信息参数")
public class GetDevicePatientParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null, empty or whitespace-only values fail DefaultGroup validation.
     */
    @ApiModelProperty(value = "病历号", required = true)
    @NotBlank(message = "病历号不能为空", groups = DefaultGroup.class)
    private String patientId;
}
