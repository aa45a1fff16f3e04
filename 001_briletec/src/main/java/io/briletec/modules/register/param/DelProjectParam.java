/*
 * Input for deleting an examination project, which it identifies solely by idKey.
 */
package io.briletec.modules.register.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel(value = "删除检查项目参数")
public class DelProjectParam implements Serializable {
    
    private static final long serialVersionUID = 1L;

    /**
     * In the default validation group; null, empty or whitespace-only keys fail.
     */
    @ApiModelProperty(value = "idKey")
    @NotBlank(message = "idKey不能为空")
    private String idKey;
}
