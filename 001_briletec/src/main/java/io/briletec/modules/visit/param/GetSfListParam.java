/*
 * Filter for a paged follow-up list: paging fields come from PageParam, type picks which list, and
 * the optional fields narrow it.
 */
package io.briletec.modules.visit.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
@ApiModel("获取随访列表参数")
public class GetSfListParam extends PageParam {

    /**
     * Only non-null is checked; values outside 1 to 3 still pass validation.
     */
    @ApiModelProperty(value = "1:今日应随访计划 2：计划随访患者 3：历史已随访", required = true)
    @NotNull(message = "类型不能为空")
    private Integer type;

    @ApiModelProperty(value = "病历号")
    private String patientId;

    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    @ApiModelProperty(value = "管理师")
    private String employeeName;

    /**
     * The optional filters carry no constraints, so null or any text passes validation.
     */
    @ApiModelProperty(value = "门诊随访/电话随访")
    private String visitType;

    /**
     * Dates are free text; no format or begin-before-end order is enforced here.
     */
    @ApiModelProperty(value = "开始时间")
    private String beginDate;

    @ApiModelProperty(value = "结束时间")
    private String endDate;

    @ApiModelProperty(value = "机构code", required = true)
    @NotBlank(message = "机构code不能为空")
    private String orgCode;

}
