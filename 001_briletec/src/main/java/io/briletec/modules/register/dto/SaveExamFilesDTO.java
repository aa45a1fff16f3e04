/*
 * One report file uploaded by an exam device. The exam number, device, institution and department
 * locate it, the content arrives as base64 text with its extension, and the file time is required.
 * Every field except the device-side source path must be present under DefaultGroup.
 */
package io.briletec.modules.register.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 设备上传报告文件（base64）参数
 */
@Data
@ApiModel(value = "设备上传报告文件参数")
public class SaveExamFilesDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "检查号", required = true)
    @NotBlank(message = "检查号不能为空", groups = DefaultGroup.class)
    private String examNo;

    @ApiModelProperty(value = "设备ID", required = true)
    @NotBlank(message = "设备ID不能为空", groups = DefaultGroup.class)
    private String deviceId;

    @ApiModelProperty(value = "机构code", required = true)
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;

    @ApiModelProperty(value = "部门code", required = true)
    @NotBlank(message = "部门code不能为空", groups = DefaultGroup.class)
    private String deptCode;

    /**
     * Whole file as base64, which spends 4 characters per 3 bytes: a 3 MB PDF arrives as about 4
     * MB of text.
     */
    @ApiModelProperty(value = "文件内容（base64）", required = true)
    @NotBlank(message = "文件不能为空", groups = DefaultGroup.class)
    private String fileBase;

    /**
     * Free text holding the extension; only non-blank is checked.
     */
    @ApiModelProperty(value = "文件类型（后缀名，如PDF）", required = true)
    @NotBlank(message = "文件类型不能为空", groups = DefaultGroup.class)
    private String fileType;

    /**
     * A Date, so NotNull applies rather than NotBlank.
     */
    @ApiModelProperty(value = "文件时间", required = true)
    @NotNull(message = "文件时间不能为空", groups = DefaultGroup.class)
    private Date fileCreateTime;

    /**
     * Has no constraint, so it may be null.
     */
    @ApiModelProperty(value = "设备端原始文件路径")
    private String fileSourcePath;
}
