/*
 * Holds the inputs for a schedule patient lookup, with accessors from Lombok's @Data. All five
 * fields are required, but their constraints belong to DefaultGroup, so they are checked only when
 * validation runs with that group.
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
@ApiModel("获取预约的患者列表（日程中的详情）参数")
public class GetYuYuePatientParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Only null fails here; values other than 1 or 2 still pass.
     */
    @ApiModelProperty(value = "类型,1:手术日程，2:术前核查日程")
    @NotNull(message = "类型不能为空", groups = DefaultGroup.class)
    private Integer type;

    @ApiModelProperty(value = "医生code")
    @NotBlank(message = "医生code不能为空", groups = DefaultGroup.class)
    private String doctorCode;

    @ApiModelProperty(value = "搜索日期，格式：yyyy-MM-dd")
    @NotBlank(message = "搜索日期不能为空", groups = DefaultGroup.class)
    private String searchDate;

    @ApiModelProperty(value = "1:上午，2:下午")
    @NotNull(message = "上下午不能为空", groups = DefaultGroup.class)
    private Integer morOrAft;

    /**
     * This uses NotNull rather than NotBlank, so an empty string passes.
     */
    @ApiModelProperty(value = "机构code")
    @NotNull(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;
}
