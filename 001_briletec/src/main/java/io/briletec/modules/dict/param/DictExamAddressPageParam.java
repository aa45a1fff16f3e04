/*
 * Paged exam-address query that adds an institution code and an address filter to the paging
 * fields inherited from PageParam.
 */
package io.briletec.modules.dict.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel(value = "检查地点分页参数")
public class DictExamAddressPageParam extends PageParam {
    @ApiModelProperty(value = "机构code")
    @NotBlank(message = "机构code不能为空")
    private String orgCode;


    /**
     * Carries no constraint, unlike orgCode, so it may be null.
     */
    private String examAddress;


}
