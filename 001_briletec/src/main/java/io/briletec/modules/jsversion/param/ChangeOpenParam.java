/*
 * Names one version record by id, together with the open state to set for it. Neither constraint
 * lists a group, so both are checked under the Default group. flag has no constraint and may
 * arrive null.
 */
package io.briletec.modules.jsversion.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 修改版本开启状态参数（js、obox、exe、一键传输包共用）
 */
@Data
@ApiModel(value = "修改开启状态参数")
public class ChangeOpenParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id", required = true)
    @NotBlank(message = "id不能为空")
    private String id;

    /**
     * The services compare it with 1, so it is required.
     */
    @ApiModelProperty(value = "是否开启，0否，1是", required = true)
    @NotNull(message = "开启状态不能为空")
    private Integer isOpen;

    @ApiModelProperty(value = "一键传输包类型，1:一键传输包  2：报告影像传输包")
    private Integer flag;
}
