/*
 * Search criteria for field notes: an optional keyNote and keyName on top of PageParam's fields,
 * with equals and hashCode comparing only these two.
 */
package io.briletec.common.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 *
 * @说明: 配置字段注释参数Param
 */
@ApiModel(value = "配置字段注释参数")
@Data
@EqualsAndHashCode(callSuper=false)
public class KeyNoteParam extends PageParam {

    @ApiModelProperty(value = "字段注释")
    private String keyNote;

    @ApiModelProperty(value = "字段名")
    private String keyName;
}
