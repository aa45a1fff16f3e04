/*
 * Holds a request to stage one captured image for an exam, sent as base64 text together with the
 * device id and organization code.
 */
package io.briletec.modules.register.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@ApiModel("暂存采集的文件DTO")
@Data
public class PauseUploadCjFilesDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    @ApiModelProperty("检查号")
    @NotBlank(message = "检查号不能为空", groups = {DefaultGroup.class})
    private String examNo;
    /**
     * Base64 text is about four thirds the size of the decoded image bytes.
     */
    @ApiModelProperty("图片base64")
    @NotBlank(message = "图片base64不能为空", groups = {DefaultGroup.class})
    private String content;
    @ApiModelProperty("设备id")
    @NotBlank(message = "设备id不能为空", groups = {DefaultGroup.class})
    private String deviceId;
    @ApiModelProperty("机构code")
    @NotBlank(message = "机构code不能为空", groups = {DefaultGroup.class})
    private String orgCode;
}
