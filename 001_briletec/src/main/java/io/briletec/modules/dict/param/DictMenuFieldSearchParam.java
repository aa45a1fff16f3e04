/*
 * Selects a header order by a required menuUrl and an optional deviceId. The only constraint, on
 * menuUrl, names no group, so it runs only under the Bean Validation Default group.
 */
package io.briletec.modules.dict.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 动态表头检索参数：设备为空时取不分设备的顺序
 */
@Data
@ApiModel(value = "动态表头检索参数")
public class DictMenuFieldSearchParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "设备ID")
    private String deviceId;

    @ApiModelProperty(value = "表头唯一标识", required = true)
    @NotBlank(message = "表头唯一标识不能为空")
    private String menuUrl;
}
