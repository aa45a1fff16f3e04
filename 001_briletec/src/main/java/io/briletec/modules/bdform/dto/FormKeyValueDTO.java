/*
 * Holds one filled-in form field as a string key and value. The key doubles as an element id and a
 * column name, so it must match both.
 */
package io.briletec.modules.bdform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 表单字段键值对：key 为 html 元素 id（同时是绑定表的列名），value 为填写的值
 */
@Data
@ApiModel(value = "表单字段键值")
public class FormKeyValueDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "字段key（元素id）")
    private String key;

    @ApiModelProperty(value = "字段值")
    private String value;
}
