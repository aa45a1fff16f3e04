/*
 * Carries paging from PageParam plus code and name filters for listing ICD entries, with flag
 * choosing the type.
 */
package io.briletec.modules.dict.param;

import io.briletec.common.param.PageParam;
import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

/**
 * 获取icd信息分页参数
 */
@Data
@ApiModel("获取icd信息分页参数")
public class IcdPageParam extends PageParam {

    @ApiModelProperty("icd编码")
    private String icd;

    @ApiModelProperty("中文名称")
    private String cnm;

    /**
     * Checked only when validation runs with DefaultGroup; other group selections let a null flag
     * through.
     */
    @ApiModelProperty("1:ICD_11  2:ICD_ALL 3:ICD_3 4:手术")
    @NotNull(message = "类型不能为空", groups = {DefaultGroup.class})
    private Integer flag;
}
