/*
 * Carries paging from PageParam plus optional filters for querying the standard data set; only the
 * data set type must be set.
 */
package io.briletec.modules.dict.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 获取电子病历标准数据集param
 */
@Data
@ApiModel("获取电子病历标准数据集参数")
public class GetStandardDataSetParam extends PageParam {

    @ApiModelProperty("内部标识符")
    private String nbBsf;

    @ApiModelProperty("数据元标识符")
    private String dataBsf;

    @ApiModelProperty("数据元名称")
    private String dataName;

    @ApiModelProperty("定义")
    private String define;

    /**
     * Declares no groups, so the check runs under the default validation group.
     */
    @NotNull(message = "数据集类型不能为空")
    @ApiModelProperty(value = "数据集类型", required = true)
    private Integer datasetType;
}
