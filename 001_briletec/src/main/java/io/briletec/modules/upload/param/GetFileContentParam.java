/*
 * Request naming a file by its path relative to the storage root; the NotBlank check belongs to
 * DefaultGroup, so it rejects a blank path only when that group is validated.
 */
package io.briletec.modules.upload.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 获取文件内容参数
 */
@Data
@ApiModel("获取文件内容参数")
public class GetFileContentParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "文件相对路径", required = true)
    @NotBlank(message = "文件路径不能为空", groups = DefaultGroup.class)
    private String path;
}
