/*
 * Paged query for the surgery sort dictionary that adds nothing beyond PageParam.
 */
package io.briletec.modules.dict.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import lombok.Data;

@ApiModel(value = "手术排序字典分页参数")
@Data
public class DictOperaSortPageParam extends PageParam {

}
