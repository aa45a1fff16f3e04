/*
 * Filters for the one-click transfer list that matches patients to a device. Institution and
 * device must be non-blank under DefaultGroup. Record number and completion state optionally
 * narrow the list.
 */
package io.briletec.modules.register.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 自动匹配患者列表参数（一键传输）：按设备配置的天数取匹配窗口
 */
@Data
@ApiModel("自动匹配患者列表参数")
public class GetAutoMatchPatientListParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("病历号")
    private String patientId;

    /**
     * Boxed Integer: 0 means not finished, 1 means finished, and null leaves it unset.
     */
    @ApiModelProperty("检查状态,0:未完成，1：已完成")
    private Integer examStatus;

    @ApiModelProperty("机构id")
    @NotBlank(message = "机构不能为空", groups = DefaultGroup.class)
    private String orgCode;

    @ApiModelProperty("设备id")
    @NotBlank(message = "设备id不能为空", groups = DefaultGroup.class)
    private String deviceId;
}
