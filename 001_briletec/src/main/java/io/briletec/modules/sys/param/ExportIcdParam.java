/*
 * Request to import an ICD spreadsheet from a file path; for example flag 2 reads the diagnosis
 * layout, while 4 or 0 reads the operation layout. Neither constraint names a group, so both apply
 * under the Default group.
 */
package io.briletec.modules.sys.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * ICD excel 导入参数
 */
@Data
@ApiModel("ICD excel导入参数")
public class ExportIcdParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "excel文件路径", required = true)
    @NotBlank(message = "文件路径不能为空")
    private String filePath;

    @ApiModelProperty(value = "sheet标识，1、2、3按诊断格式读取，其余按手术格式读取", required = true)
    @NotNull(message = "flag不能为空")
    private Integer flag;
}
