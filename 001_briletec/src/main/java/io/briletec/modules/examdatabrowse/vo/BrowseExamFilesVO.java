/*
 * Describes one file of a patient's exam in the data browse view, with its exam number, item, eye,
 * file location and type; files that share an id form one group.
 */
package io.briletec.modules.examdatabrowse.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 数据浏览检查文件：同一 id 的文件为一组（一份报告或一个影像检查）
 */
@Data
@ApiModel(value = "数据浏览检查文件")
public class BrowseExamFilesVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("分组id（报告文件id或影像检查id）")
    private String id;

    @ApiModelProperty("检查号")
    private String examNo;

    @ApiModelProperty("检查项目名称")
    private String examineItem;

    @ApiModelProperty("检查项目编码")
    private String examineItemCode;

    @ApiModelProperty("文件名称")
    private String fileName;

    @ApiModelProperty("文件访问路径")
    private String filePath;

    @ApiModelProperty("文件类型（PDF/JPG/DCM...）")
    private String fileType;

    @ApiModelProperty("眼别，OD,OS")
    private String eyeType;

    /**
     * Nothing in this class checks that the values are unique within a group or that they start at
     * any given number.
     */
    @ApiModelProperty("组内文件顺序")
    private Integer fileSort;

    @ApiModelProperty("检查时间")
    private Date examTime;
}
