/*
 * Request body with a single id. @NotBlank in both groups rejects a null, empty or whitespace-only
 * id, whichever group the caller validates with.
 */
package io.briletec.common.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.groups.Default;

/**
 * id参数（校验既可按默认组，也可按 DefaultGroup）
 */
@ApiModel(value = "id参数")
@Data
public class IdParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id", required = true)
    @NotBlank(message = "id不能为空", groups = {Default.class, DefaultGroup.class})
    private String id;
}
