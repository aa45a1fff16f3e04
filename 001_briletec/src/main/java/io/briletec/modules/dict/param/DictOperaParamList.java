/*
 * Request body naming the parameter type to list. Its @NotNull sits in the Bean Validation Default
 * group and accepts any integer, including zero.
 */
package io.briletec.modules.dict.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

/**
 * 屈光手术参数列表参数
 */
@Data
@ApiModel(value = "屈光手术参数列表参数")
public class DictOperaParamList implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "参数类型", required = true)
    @NotNull(message = "参数类型不能为空")
    private Integer type;
}
