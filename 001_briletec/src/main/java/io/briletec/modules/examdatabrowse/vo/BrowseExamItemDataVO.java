/*
 * Holds one exam item row from the DAO, which the service groups into tree nodes by exam time or
 * by item code.
 */
package io.briletec.modules.examdatabrowse.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 数据浏览检查数据vo
 *
 */
@Data
@ApiModel(value = "数据浏览检查数据信息")
public class BrowseExamItemDataVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * 开单号
     */
    @ApiModelProperty("开单号")
    private String risNo;

    /**
     * 检查项
     */
    @ApiModelProperty("检查项")
    private String examItem;

    /**
     * 检查号
     */
    @ApiModelProperty("检查号")
    private String examNo;

    /**
     * 检查项code
     */
    @ApiModelProperty("检查项code")
    private String examItemCode;

    /**
     * Compared as text, ignoring case, when the time tree is built, so its string form decides
     * which items share a node.
     */
    @ApiModelProperty("检查时间")
    private String examTime;
}
