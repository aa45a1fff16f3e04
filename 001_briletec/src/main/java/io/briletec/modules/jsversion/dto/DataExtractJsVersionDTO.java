/*
 * Carries one version of a data extraction parsing script: file name and path, version number,
 * note, enabled flag and publish time. The validation groups split the rules: id is required only
 * on update, file name and path only on add, and version number and enabled flag in DefaultGroup.
 */
package io.briletec.modules.jsversion.dto;

import io.briletec.common.validator.group.AddGroup;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 数据提取js解析版本dto
 */
@Data
@ApiModel(value = "数据提取js解析版本dto")
public class DataExtractJsVersionDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    @NotBlank(message = "id不能为空", groups = UpdateGroup.class)
    private String id;

    @ApiModelProperty(value = "文件名称")
    @NotBlank(message = "文件名称不能为空", groups = AddGroup.class)
    private String fileName;

    @ApiModelProperty(value = "文件路径")
    @NotBlank(message = "文件路径不能为空", groups = AddGroup.class)
    private String filePath;

    @ApiModelProperty(value = "版本号")
    @NotBlank(message = "版本号不能为空", groups = DefaultGroup.class)
    private String jsVersion;

    @ApiModelProperty(value = "版本说明")
    private String message;

    /**
     * The service compares it with 1, so it is required on both push and update.
     */
    @ApiModelProperty(value = "是否开启，0否，1是")
    @NotNull(message = "是否开启不能为空", groups = DefaultGroup.class)
    private Integer isOpen;

    @ApiModelProperty(value = "发布时间")
    private Date createDate;
}
