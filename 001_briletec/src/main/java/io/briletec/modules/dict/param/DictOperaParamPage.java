package io.briletec.modules.dict.param;

import io.briletec.common.param.PageParam;
import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 屈光手术参数分页参数
 */
@Data
@ApiModel(value = "屈光手术参数分页参数")
public class DictOperaParamPage extends PageParam {

    /**
     * The page query always filters on type, so it is required.
     */
    @ApiModelProperty(value = "参数类型", required = true)
    @NotNull(message = "参数类型不能为空", groups = DefaultGroup.class)
    private Integer type;
}
