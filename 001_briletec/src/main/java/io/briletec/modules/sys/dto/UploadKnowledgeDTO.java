/*
 * Request body for uploading a knowledge-base file with its category code. Lombok generates the
 * accessors, and Bean Validation rejects a missing file or a missing type.
 */
package io.briletec.modules.sys.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import lombok.Data;

import org.springframework.web.multipart.MultipartFile;

@Data
@ApiModel(value = "上传知识库")
public class UploadKnowledgeDTO implements Serializable{
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "文件")
    @NotNull(message = "文件不能为空")
    private MultipartFile file;

    /**
     * Only null is rejected, so an integer outside the listed codes passes validation.
     */
    @ApiModelProperty(value = "知识库类型，1：医技，2：门诊，3：手术，4：住院，5：治疗")
    @NotNull(message = "知识库类型不能为空")
    private Integer knowType;
}
