/*
 * Paged query for EMR standard data set types, optionally filtered by data set name.
 */
package io.briletec.modules.dict.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import lombok.Data;

@Data
@ApiModel(value = "获取电子病历标准数据集类型参数")
public class GetDatasetTypeParam extends PageParam
{

    private String datasetName;



}
