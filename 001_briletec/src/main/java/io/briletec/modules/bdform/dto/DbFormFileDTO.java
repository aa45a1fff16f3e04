/*
 * Names one file attached to a form by its id and type; a list of these replaces a form's
 * attachments when saved.
 */
package io.briletec.modules.bdform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 表单关联的一个文件（保存表单附件时的列表元素）
 */
@Data
@ApiModel(value = "表单关联文件")
public class DbFormFileDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "文件id")
    private String fileId;

    @ApiModelProperty(value = "文件类型")
    private String fileType;
}
