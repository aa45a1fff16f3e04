/*
 * Adds required orgCode and deptCode to the fields inherited from IdParam. Equality ignores
 * inherited fields, so two instances with the same orgCode and deptCode are equal whatever their
 * IdParam values.
 */
package io.briletec.common.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 *
 * @说明: orgCode,deptCode的bean
 */
@ApiModel(value="code参数")
@Data
@EqualsAndHashCode(callSuper=false)
public class CodeParam extends IdParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "orgCode")
    @NotBlank(message="orgCode不能为空")
    private String orgCode;

    @ApiModelProperty(value = "deptCode")
    @NotBlank(message="deptCode不能为空")
    private String deptCode;
}
