/*
 * Carries the form id whose verification log entries are listed.
 */
package io.briletec.modules.bdform.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 获取表单报告审核记录列表的参数
 */
@Data
@ApiModel("获取报告审核记录列表参数")
public class GetVerifyLogListParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * No group is declared, so this constraint belongs to Bean Validation's Default group, not to
     * DefaultGroup.
     */
    @ApiModelProperty(value = "表单id", required = true)
    @NotBlank(message = "表单id不能为空")
    private String formId;
}
