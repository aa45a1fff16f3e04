/*
 * Describes one configurable table column for a menu page, with its labels, layout and sort
 * settings. Lombok @Data supplies its accessors. Validation groups decide which fields are
 * required.
 */
package io.briletec.modules.dict.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
@ApiModel(value = "菜单表头dto")
public class DictMenuFieldDTO implements Serializable {

    /**
     * Checked only under UpdateGroup, so new columns can be sent without an id.
     */
    @ApiModelProperty(value = "id")
    @NotBlank(message="id不能为空", groups = UpdateGroup.class)
    private String id;

    /**
     * The header key lives in menuUrl. This field, fieldName, message and sortIndex are all
     * required under DefaultGroup.
     */
    @ApiModelProperty(value = "表头唯一标识")
    @NotBlank(message="表头唯一标识不能为空", groups = DefaultGroup.class)
    private String menuUrl;

    @ApiModelProperty(value = "字段名称")
    @NotBlank(message="字段名称不能为空", groups = DefaultGroup.class)
    private String fieldName;

    /**
     * Alignment and width are free-form strings with no checks, so any text or null passes.
     */
    @ApiModelProperty(value = "对齐方式")
    private String fieldAlign;

    @ApiModelProperty(value = "字段列宽")
    private String fieldWidth;

    @ApiModelProperty(value = "描述")
    @NotBlank(message="描述不能为空", groups = DefaultGroup.class)
    private String message;

    @ApiModelProperty(value = "排序")
    @NotNull(message="排序不能为空", groups = DefaultGroup.class)
    private Integer sortIndex;

    @ApiModelProperty(value = "菜单名称")
    private String menuName;

    @ApiModelProperty(value = "数据库字段")
    private String dbFieldName;

    /**
     * Per its description, 0 means not sortable and 1 means sortable. Nothing here rejects null or
     * other numbers.
     */
    @ApiModelProperty(value = "是否排序，0：否，1：是")
    private Integer isSort;
}
