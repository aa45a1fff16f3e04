/*
 * Request body for copying number-source schedules, naming the source kind, the date and the
 * organisation code, all checked under DefaultGroup.
 */
package io.briletec.modules.opera.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * @Classname CopyQgNumberSourceDTO
 */
@Data
@ApiModel("复制号源DTO")
public class CopyQgNumberSourceDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Only nullness is checked, so any integer besides the documented 1 or 2 passes validation.
     */
    @ApiModelProperty(value = "1:手术日期，2:检查日程", required = true)
    @NotNull(message = "类型", groups = DefaultGroup.class)
    private Integer type;

    @ApiModelProperty(value = "日期", required = true)
    @NotBlank(message = "日期不能为空", groups = DefaultGroup.class)
    private String searchDate;

    @ApiModelProperty(value = "机构code", required = true)
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;

}
