/*
 * One entry of a dynamic header list, pairing a header field id with its position. Neither field
 * is validated, so null is accepted.
 */
package io.briletec.modules.dict.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 动态表头中的一项：表头字段id与其顺序
 */
@Data
public class DynamicTitleDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "表头字段id")
    private String id;

    @ApiModelProperty(value = "排序")
    private Integer sortIndex;
}
