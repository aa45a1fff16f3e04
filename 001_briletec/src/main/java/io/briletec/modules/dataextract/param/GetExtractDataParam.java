/*
 * Request body for reading extracted data back: the device id chooses the extraction configuration
 * and the source file path finds the rows, both required under DefaultGroup.
 */
package io.briletec.modules.dataextract.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel("获取数据提取参数")
public class GetExtractDataParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @NotBlank(message = "设备id不能为空", groups = {DefaultGroup.class})
    @ApiModelProperty("设备id")
    private String deviceId;

    /**
     * The service turns backslashes into forward slashes before the lookup.
     */
    @ApiModelProperty("文件来源路径")
    @NotBlank(message = "文件来源路径不能为空", groups = {DefaultGroup.class})
    private String fileSourcePath;
}
