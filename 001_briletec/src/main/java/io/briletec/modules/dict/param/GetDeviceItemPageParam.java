/*
 * Adds an optional deviceId filter to the page parameters from PageParam. It is not validated, so
 * null or blank passes.
 */
package io.briletec.modules.dict.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 设备检查项目分页参数
 */
@Data
@ApiModel(value = "设备检查项目分页参数")
public class GetDeviceItemPageParam extends PageParam {

    @ApiModelProperty(value = "设备id")
    private String deviceId;
}
