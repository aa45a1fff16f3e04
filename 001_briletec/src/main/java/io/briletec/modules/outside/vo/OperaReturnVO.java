/*
 * One entry of the refractive surgery list returned to outside callers: only an id and a display
 * name.
 */
package io.briletec.modules.outside.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 对外提供的屈光手术（名称）列表的一项
 */
@Data
@ApiModel("屈光手术")
public class OperaReturnVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    private String id;

    @ApiModelProperty(value = "手术名称")
    private String name;
}
