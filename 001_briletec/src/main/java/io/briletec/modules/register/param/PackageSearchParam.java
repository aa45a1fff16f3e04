/*
 * Request body for looking up an exam package by its idKey, which must be non-blank when the
 * object is validated.
 */
package io.briletec.modules.register.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel("检查套餐查询参数")
public class PackageSearchParam implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "idKey")
    @NotBlank(message = "idKey不能为空")
    private String idKey;
}
