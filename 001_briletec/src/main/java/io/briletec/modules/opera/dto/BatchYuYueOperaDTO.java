/*
 * Request body that applies one set of appointment details to several operation records at once,
 * validated under DefaultGroup.
 */
package io.briletec.modules.opera.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * @Classname BatchYuYueOperaDTO
 */
@Data
@ApiModel("批量预约手术DTO")
public class BatchYuYueOperaDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @NotNull(message = "至少选择一个手术", groups = DefaultGroup.class)
    @ApiModelProperty(value = "手术id集合", required = true)
    @Size(min = 1, message = "至少选择一个手术", groups = DefaultGroup.class)
    private List<String> operaIds;

    @ApiModelProperty("手术日期")
    private String operaDate;

    @ApiModelProperty("手术时间")
    private String operaTime;

    @ApiModelProperty("备注")
    private String remark;

    @ApiModelProperty("手术金额")
    private String operaAmount;

    @ApiModelProperty("预交金额")
    private String yjAmount;

    @ApiModelProperty("优惠方式")
    private String yhType;

    /**
     * Declared as Integer rather than int, so an omitted value stays null instead of defaulting to
     * 0.
     */
    @ApiModelProperty("是否加约，0否，1是")
    private Integer isJy;
}
