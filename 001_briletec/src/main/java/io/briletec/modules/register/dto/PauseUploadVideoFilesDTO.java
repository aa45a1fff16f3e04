/*
 * Holds a request to stage one captured video for an exam, with the device id and organization
 * code. The video arrives as a Spring MultipartFile, so this object is bound from a multipart form
 * upload.
 */
package io.briletec.modules.register.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import org.springframework.web.multipart.MultipartFile;

@ApiModel("暂存采集的视频文件DTO")
@Data
public class PauseUploadVideoFilesDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    @ApiModelProperty("检查号")
    @NotBlank(message = "检查号不能为空", groups = {DefaultGroup.class})
    private String examNo;
    @ApiModelProperty("视频文件")
    @NotNull(message = "视频文件不能为空", groups = {DefaultGroup.class})
    private MultipartFile file;
    @ApiModelProperty("设备id")
    @NotBlank(message = "设备id不能为空", groups = {DefaultGroup.class})
    private String deviceId;
    @ApiModelProperty("机构code")
    @NotBlank(message = "机构code不能为空", groups = {DefaultGroup.class})
    private String orgCode;
}
