/*
 * Carries one point of a line chart: the exam time and its value, both kept as text for the chart.
 */
package io.briletec.modules.qgpatientview.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 折线图数据
 */
@Data
public class EchartsLineVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "检查时间")
    private String examTime;
    /**
     * The value is a String, so any number needs conversion on the chart side.
     */
    @ApiModelProperty(value = "值")
    private String val;

}
