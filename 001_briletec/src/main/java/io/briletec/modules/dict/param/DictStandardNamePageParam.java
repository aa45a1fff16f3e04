/*
 * Paged query for standard names that adds optional filters by standard name, knowName and exam
 * type code.
 */
package io.briletec.modules.dict.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import lombok.Data;

@Data
@ApiModel(value = "标准名称分页参数")
public class DictStandardNamePageParam extends PageParam {


    private String standardName;

    private String knowName;

    private String examTypeCode;

}
