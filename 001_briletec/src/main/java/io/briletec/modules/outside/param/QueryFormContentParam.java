/*
 * Request holding a single fromId value, which must be non-blank when validated with DefaultGroup.
 */
package io.briletec.modules.outside.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class QueryFormContentParam {

    @ApiModelProperty(value = "fromId")
    @NotBlank(message = "fromId不能为空", groups = DefaultGroup.class)
    private String fromId;
}
