/*
 * One node of a patient's timeline: the year used for grouping, the day, the event group and the
 * text shown for it.
 */
package io.briletec.modules.qgpatientview.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 时间轴节点：某天发生的一类就诊事件（手术、诊断、医嘱、入院、出院、特检）
 */
@Data
@ApiModel("时间轴节点")
public class TimeAxisItemVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("年份（yyyy）")
    private String year;

    @ApiModelProperty("日期（yyyy-MM-dd）")
    private String opDate;

    @ApiModelProperty("分组：手术、诊断、医嘱、入院、出院、特检")
    private String groupName;

    @ApiModelProperty("节点内容")
    private String content;
}
