/*
 * Carries the patient, exam date, device and organisation values a request supplies to obtain an
 * exam number. Lombok's @Data generates the accessors, and each @NotBlank rejects null, empty or
 * whitespace-only strings.
 */
package io.briletec.modules.register.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 获取检查号参数
 */
@Data
public class GetExamNoParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "病历号", required = true)
    @NotBlank(message = "病历号不能为空", groups = DefaultGroup.class)
    private String patientId;

    /**
     * Unlike the other fields, this constraint names no group, so it falls in the standard Default
     * group rather than DefaultGroup.
     */
    @ApiModelProperty("检查日期")
    @NotBlank(message = "检查日期不能为空")
    private String examDate;

    @ApiModelProperty(value = "设备ID", required = true)
    @NotBlank(message = "设备ID不能为空", groups = DefaultGroup.class)
    private String deviceId;

    @ApiModelProperty(value = "机构code", required = true)
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;


}
