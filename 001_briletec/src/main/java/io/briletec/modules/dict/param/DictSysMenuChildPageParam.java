/*
 * Adds an optional name filter to the page parameters inherited from PageParam. name has no
 * constraint, so null is allowed.
 */
package io.briletec.modules.dict.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 系统子菜单分页参数
 */
@Data
@ApiModel(value = "系统子菜单分页参数")
public class DictSysMenuChildPageParam extends PageParam {

    @ApiModelProperty(value = "名称")
    private String name;
}
