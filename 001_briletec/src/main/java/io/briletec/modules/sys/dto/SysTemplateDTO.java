/*
 * Template tree entry. A pid of 0 marks a top-level entry, type separates department templates (1)
 * from personal ones (2), and isTitle tells a heading (1) from a content item (2).
 */
package io.briletec.modules.sys.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 模板DTO
 */
@Data
@ApiModel("模板")
public class SysTemplateDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    @NotBlank(message = "id不能为空", groups = UpdateGroup.class)
    private String id;

    /**
     * pid must be non-blank under DefaultGroup, so top-level entries send 0 rather than null.
     */
    @ApiModelProperty(value = "父级id，顶级为0", required = true)
    @NotBlank(message = "父级id不能为空", groups = DefaultGroup.class)
    private String pid;

    @ApiModelProperty(value = "类型  1：科室   2：个人", required = true)
    @NotNull(message = "类型不能为空", groups = DefaultGroup.class)
    private Integer type;

    @ApiModelProperty(value = "1：标题   2：内容", required = true)
    @NotNull(message = "是否标题不能为空", groups = DefaultGroup.class)
    private Integer isTitle;

    /**
     * name and content have no constraint, so a heading may omit content and an item may omit
     * name.
     */
    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("内容")
    private String content;

    @ApiModelProperty("排序")
    private Integer sortIndex;

    /**
     * updateCode, updateName and updateDate describe the last editor; nothing in this class
     * requires or fills them.
     */
    @ApiModelProperty("修改人工号")
    private String updateCode;

    @ApiModelProperty("修改人姓名")
    private String updateName;

    @ApiModelProperty("修改时间")
    private Date updateDate;
}
