/*
 * Holds the filters for a paged query of patients for manual matching, with paging inherited from
 * PageParam. The patient, date-range, exam-status, initials and outpatient-number filters are
 * optional, while orgCode and deviceId are required.
 */
package io.briletec.modules.register.param;

import io.briletec.common.param.PageParam;
import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 手动匹配患者分页参数
 */
@Data
@ApiModel("手动匹配患者分页参数")
public class GetHandleOperaMatchPatientPageParam extends PageParam {

    @ApiModelProperty("病历号")
    private String patientId;

    @ApiModelProperty("姓名")
    private String patientName;

    /**
     * The start and end dates are plain strings, and nothing here checks their format or that the
     * start comes before the end.
     */
    @ApiModelProperty("开始时间")
    private String beginDate;

    @ApiModelProperty("结束时间")
    private String endDate;

    @ApiModelProperty("检查状态,0:未完成，1：已完成")
    private Integer examStatus;

    @ApiModelProperty("机构id")
    @NotBlank(message = "机构不能为空", groups = DefaultGroup.class)
    private String orgCode;

    @ApiModelProperty("设备id")
    @NotBlank(message = "设备id不能为空", groups = DefaultGroup.class)
    private String deviceId;

    @ApiModelProperty("首字母")
    private String szm;

    @ApiModelProperty("门诊号")
    private String mzNumber;
}
