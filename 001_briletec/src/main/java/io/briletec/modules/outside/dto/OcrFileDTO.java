/*
 * Input for OCR recognition: the whole file as base64 text, plus a type code that tells an image
 * from a PDF.
 */
package io.briletec.modules.outside.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * ocr 识别的文件：base64 内容及其类型（1 图片，2 pdf）
 */
@Data
public class OcrFileDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer, so a missing value stays null and NotNull can report it under DefaultGroup.
     */
    @ApiModelProperty(value = "文件类型，1：图片，2：pdf", required = true)
    @NotNull(message = "文件类型不能为空", groups = DefaultGroup.class)
    private Integer fileType;

    /**
     * Base64 text of the complete file; blank or whitespace-only content fails DefaultGroup
     * validation.
     */
    @ApiModelProperty(value = "文件base64", required = true)
    @NotBlank(message = "文件内容不能为空", groups = DefaultGroup.class)
    private String base;
}
