/*
 * Carries one transmit-field dictionary entry that pairs a system field with a display name. Both
 * strings must be non-blank under DefaultGroup, and id under UpdateGroup.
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
 * 一键传输字段dto
 */
@Data
@ApiModel(value = "一键传输字段dto")
public class DictTransmitFieldDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    @NotBlank(message = "id不能为空", groups = UpdateGroup.class)
    private String id;

    @ApiModelProperty(value = "系统字段")
    @NotBlank(message = "系统字段不能为空", groups = DefaultGroup.class)
    private String sysField;

    @ApiModelProperty(value = "字段名称")
    @NotBlank(message = "字段名称不能为空", groups = DefaultGroup.class)
    private String fieldName;

    /**
     * Not validated, so null is accepted in every group.
     */
    @ApiModelProperty(value = "修改时间")
    private Date updateTime;
}
