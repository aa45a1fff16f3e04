/*
 * Holds surgery export filters, with accessors from Lombok's @Data. Only orgCode is constrained,
 * and only under DefaultGroup validation; every other field may be null.
 */
package io.briletec.modules.opera.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class PostExportOperaParam {

    @ApiModelProperty(value = "机构code", required = true)
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;

    /**
     * Dates are plain strings with no format check.
     */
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

    /**
     * Any integer passes; the listed status codes are not enforced.
     */
    @ApiModelProperty(value = "手术状态，0:未预约，100:已预约未手术，200：呼叫中，300：手术中，400：手术完成")
    private Integer operaStatus;

    @ApiModelProperty(value = "备注")
    private String remark;
}
