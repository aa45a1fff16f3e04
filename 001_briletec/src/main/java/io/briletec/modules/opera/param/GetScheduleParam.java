/*
 * Holds the three inputs for fetching a schedule; unlike the paged params it implements
 * Serializable directly, and all three fields are checked only under DefaultGroup.
 */
package io.briletec.modules.opera.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
@ApiModel(value = "获取日程")
public class GetScheduleParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Per its label, 1 requests the surgery schedule and 2 the pre-operative check schedule; null
     * fails under DefaultGroup.
     */
    @ApiModelProperty(value = "类型,1:手术日程，2:术前核查日程")
    @NotNull(message = "类型不能为空", groups = DefaultGroup.class)
    private Integer type;
    @ApiModelProperty(value = "搜索日期，格式：yyyy-MM-dd")
    @NotBlank(message = "搜索日期不能为空", groups = DefaultGroup.class)
    private String searchDate;
    @ApiModelProperty(value = "机构code", required = true)
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;
}
