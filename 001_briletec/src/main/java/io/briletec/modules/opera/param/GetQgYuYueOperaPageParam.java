/*
 * Carries the filters for a paged list of refractive-surgery appointments on top of PageParam's
 * paging; it keeps a visit date range apart from a creation-time range, and orgCode is its only
 * constrained field.
 */
package io.briletec.modules.opera.param;

import io.briletec.common.param.PageParam;
import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel(value = "获取屈光预约分页参数")
public class GetQgYuYueOperaPageParam extends PageParam {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "开始时间")
    private String beginDate;
    @ApiModelProperty(value = "开始时间")
    private String endDate;
    /**
     * createBeginDate and createEndDate form a second range, labelled as creation time, separate
     * from beginDate and endDate.
     */
    @ApiModelProperty(value = "创建开始时间")
    private String createBeginDate;
    @ApiModelProperty(value = "创建结束时间")
    private String createEndDate;
    @ApiModelProperty(value = "患者姓名")
    private String patientName;
    @ApiModelProperty(value = "机构code", required = true)
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;
    @ApiModelProperty(value = "病历号")
    private String patientId;
    @ApiModelProperty(value = "患者手机号")
    private String patientPhone;
    @ApiModelProperty(value = "手术名称")
    private String operaName;
    @ApiModelProperty(value = "医生code")
    private String doctorCode;
    /**
     * Per its label, 0 means awaiting booking, 800 means cancelled and any other value counts as
     * booked.
     */
    @ApiModelProperty(value = "手术状态,0:待预约，800：已取消，其他，已预约")
    private Integer operaStatus;
    private String remark;

}
