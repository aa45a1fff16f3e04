/*
 * Holds the device id, local IP and two flags for looking up one-key transmission configuration.
 */
package io.briletec.modules.dict.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 获取一键传输本地配置参数
 */
@Data
@ApiModel("获取一键传输本地配置参数")
public class GetTransmitInfoParam {

    @ApiModelProperty("设备号")
    private String deviceId;

    @ApiModelProperty("本地ip")
    private String localIp;

    /**
     * Stays 1 when the request omits it.
     */
    private Integer flag = 1;

    private Integer isOpen;
}
