/*
 * Query for a patient's regular exam data of one type, optionally narrowed by refraction type, one
 * exam date or a begin and end date range. Its required-field checks belong to DefaultGroup, so
 * they fire only when validation is run for that group.
 */
package io.briletec.modules.littlecheck.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
@ApiModel(value = "获取常规检查数据参数")
public class GetExamDataParam implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "病历号", required = true)
    @NotBlank(message = "病历号不能为空", groups = DefaultGroup.class)
    private String patientId;

    @ApiModelProperty("机构code")
    private String orgCode;

    @ApiModelProperty(value = "数据类型，1：视力，2：眼压，3：验光", required = true)
    @NotNull(message = "数据类型不能为空", groups = DefaultGroup.class)
    private Integer dataType;

    @ApiModelProperty("验光类型")
    private String ygType;

    /**
     * Dates are plain strings, and this class enforces no format on them.
     */
    @ApiModelProperty("检查日期")
    private String examDate;

    @ApiModelProperty("开始日期")
    private String beginDate;

    @ApiModelProperty("结束日期")
    private String endDate;

}
