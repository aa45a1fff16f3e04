/*
 * Transfers one child-menu code and name pair. Both are required under DefaultGroup, id only under
 * UpdateGroup, and createDate has no constraint.
 */
package io.briletec.modules.dict.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;

/**
 * 系统子菜单dto
 */
@Data
@ApiModel(value = "系统子菜单dto")
public class DictSysMenuChildDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    @NotBlank(message = "id不能为空", groups = UpdateGroup.class)
    private String id;

    /**
     * Only blankness is checked; nothing in this class keeps codes unique.
     */
    @ApiModelProperty(value = "编码")
    @NotBlank(message = "编码不能为空", groups = DefaultGroup.class)
    private String code;

    @ApiModelProperty(value = "名称")
    @NotBlank(message = "名称不能为空", groups = DefaultGroup.class)
    private String name;

    /**
     * No validation applies, so a client may send a value or leave it null.
     */
    @ApiModelProperty(value = "创建时间")
    private Date createDate;
}
