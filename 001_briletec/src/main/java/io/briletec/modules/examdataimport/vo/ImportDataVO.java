/*
 * One field of one row read from an exam data view, with the name, value and label all held as
 * strings whatever the column's type in the view.
 */
package io.briletec.modules.examdataimport.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 检查数据视图中一行的一个字段：字段名、值、字段说明
 */
@Data
public class ImportDataVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "字段名")
    private String key;

    @ApiModelProperty(value = "字段值")
    private String value;

    @ApiModelProperty(value = "字段说明（未配置时为字段名）")
    private String note;
}
