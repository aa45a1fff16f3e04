/*
 * Paged query for menu header fields, filtered by field name and menu URL on top of the PageParam
 * paging fields.
 */
package io.briletec.modules.dict.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import lombok.Data;

@Data
@ApiModel(value = "菜单表头分页参数")
public class DictMenuFieldPageParam extends PageParam {

    private String fieldName;

    private String menuUrl;
}
