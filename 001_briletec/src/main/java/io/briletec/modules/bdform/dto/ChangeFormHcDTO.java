/*
 * Carries a form id and its new check state; Lombok @Data supplies accessors, and both fields are
 * checked only under DefaultGroup validation.
 */
package io.briletec.modules.bdform.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * @description: 改变表单核查状态dto
 *
 */
@Data
@ApiModel("改变表单核查状态DTO")
public class ChangeFormHcDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("表单id")
    @NotBlank(message = "表单id不能为空", groups = DefaultGroup.class)
    private String formId;

    /**
     * NotNull rejects only null, so any integer, not just 0 or 1, passes here.
     */
    @ApiModelProperty("核查状态，0未核查，1已核查")
    @NotNull(message = "核查状态不能为空", groups = DefaultGroup.class)
    private Integer isHc;
}
