/*
 * Input that switches an examination project's enabled state, identified by idKey; Lombok @Data
 * supplies the accessors.
 */
package io.briletec.modules.register.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
@ApiModel(value = "改变检查项目状态参数")
public class ChangeProjectEnabledParam implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "idKey")
    @NotBlank(message = "idKey不能为空")
    private String idKey;

    /**
     * Only null is rejected, so values other than 1 or 2 still pass validation.
     */
    @ApiModelProperty(value = "是否有效，1：有效，2：无效")
    @NotNull(message = "状态不能为空")
    private Integer isEnabled;
}
