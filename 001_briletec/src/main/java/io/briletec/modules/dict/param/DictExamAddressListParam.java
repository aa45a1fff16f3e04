/*
 * Request parameter for listing the exam addresses of one institution.
 */
package io.briletec.modules.dict.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel(value = "检查地点列表参数")
public class DictExamAddressListParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * NotBlank rejects null, empty or whitespace-only codes whenever the parameter is validated.
     */
    @ApiModelProperty(value = "机构code")
    @NotBlank(message = "机构code不能为空")
    private String orgCode;


}
