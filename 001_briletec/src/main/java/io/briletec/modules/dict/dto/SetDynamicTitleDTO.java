/*
 * Request body naming a header key, an optional device ID and the list of dynamic column headers
 * to save under that key.
 */
package io.briletec.modules.dict.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotNull;

@Data
public class SetDynamicTitleDTO {

    @ApiModelProperty(value = "表头唯一标识")
    @NotNull(message = "表头唯一标识不能为空")
    private String menuUrl;
    @ApiModelProperty(value = "设备ID")
    private String deviceId;
    @ApiModelProperty(value = "动态表头")
    List<DynamicTitleDTO> titleList;
}
