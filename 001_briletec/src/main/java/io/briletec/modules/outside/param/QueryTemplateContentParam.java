/*
 * Request holding a single form template code, which must be non-blank when validated with
 * DefaultGroup; other validation groups skip the check.
 */
package io.briletec.modules.outside.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class QueryTemplateContentParam {

    @ApiModelProperty(value = "表单code")
    @NotBlank(message = "表单code不能为空", groups = DefaultGroup.class)
    private String templateCode;
}
