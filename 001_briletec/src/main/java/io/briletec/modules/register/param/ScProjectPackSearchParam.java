/*
 * Search criteria for exam project packages: an organization code and a package type, both
 * required.
 */
package io.briletec.modules.register.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@ApiModel(value = "检查项目套餐检索参数")
@Data
public class ScProjectPackSearchParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "机构code")
    @NotBlank(message = "机构code不能为空")
    private String orgCode;

    @ApiModelProperty(value = "套餐类型")
    @NotNull(message = "套餐类型不能为空")
    private Integer packageType;

}
