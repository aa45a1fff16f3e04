/*
 * Carries text to be written to a file, plus optional placement and rendering hints. Content is
 * checked only when validation runs with DefaultGroup; the subdirectory, patient number and page
 * size may be left null.
 */
package io.briletec.modules.upload.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 写入文件的内容（文本、base64 或病历 html）
 */
@Data
@ApiModel("文件内容")
public class ContentDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "内容", required = true)
    @NotBlank(message = "内容不能为空", groups = DefaultGroup.class)
    private String content;

    @ApiModelProperty("子目录")
    private String path;

    @ApiModelProperty("病历号")
    private String patientId;

    @ApiModelProperty("pdf纸张大小，如A4")
    private String pageSize;
}
