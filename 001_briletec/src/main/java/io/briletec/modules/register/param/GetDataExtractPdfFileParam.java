/*
 * Wraps the single exam number used to fetch a data-extract PDF, with Lombok accessors. Validation
 * for DefaultGroup rejects an examNo that is null, empty or only whitespace.
 */
package io.briletec.modules.register.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@ApiModel("获取数据提取pdf")
@Data
public class GetDataExtractPdfFileParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "检查号")
    @NotBlank(message = "检查号不能为空", groups = DefaultGroup.class)
    private String examNo;

}
