/*
 * Shared request holder for device-parameter endpoints. None of its fields has a validation
 * annotation, so any field may arrive null.
 */
package io.briletec.modules.littlecheck.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 设备参数通用参数：各接口只校验自己需要的字段。
 */
@Data
@ApiModel(value = "设备参数参数")
public class DeviceParamParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    private String id;

    @ApiModelProperty("父级id")
    private String pid;

    /**
     * Holds several ids in one request; it may be null or empty.
     */
    @ApiModelProperty("id集合")
    private String[] ids;

    @ApiModelProperty("是否开启，0：关闭，1：开启")
    private Integer isOpen;

    @ApiModelProperty("分类")
    private String category;
}
