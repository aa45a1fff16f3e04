/*
 * Describes one column of a menu's table header: the header key, the display name, alignment,
 * width, ordering, and whether the column can be sorted. It also names the database column behind
 * it. Lombok generates the accessors, and the Swagger annotations document each field.
 */
package io.briletec.modules.dict.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel("菜单表头VO")
public class DictMenuFieldVO implements Serializable {


    @ApiModelProperty("id")
    private String id;

    @ApiModelProperty("表头唯一标识")
    private String menuUrl;

    @ApiModelProperty("字段名称")
    private String fieldName;

    @ApiModelProperty("对齐方式")
    private String fieldAlign;

    @ApiModelProperty("字段列宽")
    private String fieldWidth;

    @ApiModelProperty("描述")
    private String message;

    @ApiModelProperty("排序")
    private Integer sortIndex;

    @ApiModelProperty("能否排序，0：不能，1：能")
    private Integer isSort;


    @ApiModelProperty("数据库中字段")
    private String dbFieldName;


}
