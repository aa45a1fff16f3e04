/*
 * Serializable API view of one schedule day, holding its total number sources and its booking
 * count. Both default to 0, so a day with no data reads as zero rather than null.
 */
package io.briletec.modules.opera.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel("日程中一天的工作内容")
public class EveryDayInfoVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 号源总数
     */
    @ApiModelProperty("号源总数")
    private Integer numSourceTotal = 0;

    /**
     * 预约总数
     */
    @ApiModelProperty("预约总数")
    private Integer orderNum = 0;
}
