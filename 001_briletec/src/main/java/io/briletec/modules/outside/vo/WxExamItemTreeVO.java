/*
 * Groups the examination entries of one date for the WeChat mini-program, with the date kept as
 * plain text rather than a Date.
 */
package io.briletec.modules.outside.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class WxExamItemTreeVO implements Serializable {

    private static final long serialVersionUID = 1L;


    /**
     * 检查日期
     */
    @ApiModelProperty(value = "检查日期")
    private String examDate;
    /**
     * 检查项目
     */
    private List<WxExamItemDataVO> examItemVOS;
}
