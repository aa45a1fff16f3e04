/*
 * Request body with a list of ids. The list field is named id, not ids. @NotEmpty in both groups
 * rejects a null or empty list.
 */
package io.briletec.common.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.groups.Default;

/**
 * id列表参数（批量删除等）
 */
@ApiModel(value = "id列表参数")
@Data
public class IdsParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id列表", required = true)
    @NotEmpty(message = "id不能为空", groups = {Default.class, DefaultGroup.class})
    private List<String> id;
}
