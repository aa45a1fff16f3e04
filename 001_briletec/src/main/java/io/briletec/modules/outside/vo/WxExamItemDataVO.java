/*
 * Describes one examination for the WeChat mini-program: its item, number, date and time as text,
 * the examining user and department, and the attached files; instances are grouped by date in
 * WxExamItemTreeVO and listed in WxExamResultVO.
 */
package io.briletec.modules.outside.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @Description
 * 微信小程序检查项目VO
 */
@Data
public class WxExamItemDataVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 检查项
     */
    @ApiModelProperty(value = "检查项")
    private String examItem;
    /**
     * 检查号
     */
    @ApiModelProperty(value = "检查号")
    private String examNo;
    /**
     * 检查时间
     */
    @ApiModelProperty(value = "检查时间")
    private String examTime;
    /**
     * 检查日期
     */
    @ApiModelProperty(value = "检查日期")
    private String examDate;
    private String examUserName;
    private String deptName;
    /**
     * 文件
     */
    @ApiModelProperty(value = "文件")
    private List<WxExamFileDataVO> examFileList;
}
