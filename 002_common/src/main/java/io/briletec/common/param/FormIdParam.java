/*
 * Request body naming a form and, optionally, a saved record id. Neither field carries a
 * validation constraint.
 */
package io.briletec.common.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 表单id参数
 */
@ApiModel(value = "表单id参数")
@Data
public class FormIdParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "表单id", required = true)
    private String formId;

    @ApiModelProperty(value = "保存记录id")
    private String id;
}
