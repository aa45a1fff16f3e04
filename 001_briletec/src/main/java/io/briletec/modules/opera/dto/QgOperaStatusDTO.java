/*
 * Request body for changing a surgery's status: the target record id and its new integer status,
 * both required only when validated with DefaultGroup.
 */
package io.briletec.modules.opera.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
@ApiModel("手术状态DTO")
public class QgOperaStatusDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("id")
    @NotBlank(message = "id不能为空", groups = DefaultGroup.class)
    private String id;

    /**
     * Any integer passes here, since the range of status codes is not checked.
     */
    @ApiModelProperty("手术状态")
    @NotNull(message = "手术状态不能为空", groups = DefaultGroup.class)
    private Integer operaStatus;
}
