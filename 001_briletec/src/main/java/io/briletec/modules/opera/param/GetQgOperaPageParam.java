/*
 * Carries the query filters for a paged refractive-surgery list request, adding search fields to
 * the paging inherited from PageParam; Lombok's @Data generates the accessors, and Swagger
 * annotations document each field.
 */
package io.briletec.modules.opera.param;

import io.briletec.common.param.PageParam;
import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel(value = "获取屈光手术分页参数")
public class GetQgOperaPageParam extends PageParam {

    private static final long serialVersionUID = 1L;

    /**
     * Checked only when the object is validated with DefaultGroup, where a null or blank value
     * fails with the given message; validation in the default group skips this check.
     */
    @ApiModelProperty(value = "机构code", required = true)
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;
    @ApiModelProperty(value = "开始日期")
    private String beginDate;
    @ApiModelProperty(value = "结束日期")
    private String endDate;
    @ApiModelProperty(value = "患者姓名")
    private String patientName;
    @ApiModelProperty(value = "患者id")
    private String patientId;
    @ApiModelProperty(value = "手术方式")
    private String operaName;
    @ApiModelProperty(value = "主刀医生code")
    private String doctorCode;
    @ApiModelProperty(value = "手术状态，0:未预约，100:已预约未手术，200：呼叫中，300：手术中，400：手术完成")
    private Integer operaStatus;
    @ApiModelProperty(value = "备注")
    private String remark;
}
