/*
 * Carries the organisation, device and optional exam status used to request an unpaged list of
 * patients for manual matching. orgCode and deviceId must be non-blank when validated under
 * DefaultGroup.
 */
package io.briletec.modules.register.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 手动匹配患者列表参数
 */
@Data
@ApiModel("手动匹配患者列表参数")
public class GetHandleOperaMatchPatientListParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * May be null, and nothing limits it to 0 or 1.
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
