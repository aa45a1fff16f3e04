/*
 * Identifies a single exam item by its exam number, which @NotBlank requires when the request is
 * validated.
 */
package io.briletec.modules.register.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel("检查项参数")
public class RegisterItemParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "检查号")
    @NotBlank(message = "检查号不能为空")
    private String examNo;

}
