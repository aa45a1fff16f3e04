/*
 * Response shape for one OBOX version. It carries OboxEntity's fields except isOpen, so callers
 * get the file's id, name, path, version text, note and publish time, but not its open state. The
 * version text is kept in jsVersion.
 */
package io.briletec.modules.jsversion.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 当前开启的OBOX版本，供OBOX设备下载
 */
@Data
@ApiModel(value = "开启的OBOX版本VO")
public class OboxVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    private String id;

    @ApiModelProperty(value = "文件名称")
    private String fileName;

    @ApiModelProperty(value = "文件路径")
    private String filePath;

    @ApiModelProperty(value = "版本号")
    private String jsVersion;

    @ApiModelProperty(value = "版本说明")
    private String message;

    @ApiModelProperty(value = "发布时间")
    private Date createDate;
}
