/*
 * Filters for the unpaged order list. The institution is required. The other fields optionally
 * narrow it by patient, initials, date range, exam item, requesting department, requesting doctor
 * and name.
 */
package io.briletec.modules.register.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 获取开单记录列表参数（不分页，条件同登记分页）
 */
@Data
@ApiModel(value = "获取开单记录列表参数")
public class GetRegisterListParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * With no groups attribute, this constraint belongs to Bean Validation's Default group, so it
     * runs only when that group is validated, not when only DefaultGroup is requested.
     */
    @ApiModelProperty(value = "机构code", required = true)
    @NotBlank(message = "机构code不能为空")
    private String orgCode;

    @ApiModelProperty(value = "病历号")
    private String patientId;

    @ApiModelProperty(value = "首字母")
    private String szm;

    @ApiModelProperty(value = "开始日期")
    private String beginDate;

    @ApiModelProperty(value = "结束日期")
    private String endDate;

    @ApiModelProperty(value = "检查项目code")
    private String examItemCode;

    @ApiModelProperty(value = "申请科室code")
    private String sqksCode;

    @ApiModelProperty(value = "申请医生姓名")
    private String sqysName;

    @ApiModelProperty(value = "姓名")
    private String patientName;
}
