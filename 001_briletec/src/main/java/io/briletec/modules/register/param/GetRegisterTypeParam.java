/*
 * Carries the request for a registration-type lookup: typeFlag selects the category and an
 * optional typeName comes with it; Lombok @Data generates the accessors.
 */
package io.briletec.modules.register.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

@Data
@ApiModel(("获取登记类型参数"))
public class GetRegisterTypeParam implements Serializable{
    private static final long serialVersionUID = 1L;

    /**
     * Bean Validation rejects a null typeFlag, but values outside 1 to 3 are not constrained here.
     */
    @ApiModelProperty(value = "1:患者类型，2：患者来源，3：急迫程度",required = true)
    @NotNull(message = "类型不能为空")
    private Integer typeFlag;

    @ApiModelProperty("名称")
    private String typeName;


}
