/*
 * Request body carrying only a device id. Its @NotBlank names no group, so it joins the Bean
 * Validation Default group and rejects null, empty or whitespace-only ids.
 */
package io.briletec.modules.dict.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 设备id参数
 */
@Data
@ApiModel(value = "设备id参数")
public class DeviceIdParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "设备id", required = true)
    @NotBlank(message = "设备id不能为空")
    private String deviceId;
}
