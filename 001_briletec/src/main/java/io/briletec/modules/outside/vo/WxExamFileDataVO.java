/*
 * One exam file listed on the WeChat side, given by its number, name, path and type, all held as
 * strings.
 */
package io.briletec.modules.outside.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 微信端检查项目下的一个检查文件
 */
@Data
public class WxExamFileDataVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "文件编号")
    private String fileNo;

    @ApiModelProperty(value = "文件名称")
    private String fileName;

    @ApiModelProperty(value = "文件路径")
    private String filePath;

    @ApiModelProperty(value = "文件类型")
    private String fileType;
}
