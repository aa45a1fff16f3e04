/*
 * Holds one day's date and weekday name with separate morning and afternoon EveryDayInfoVO
 * entries, with accessors generated by Lombok.
 */
package io.briletec.modules.opera.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel("一周的工作内容")
public class WeekInfoVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("日期")
    private String date;

    @ApiModelProperty("周几")
    private String weekName;

    /**
     * Both halves are created up front, so getMorning() and getAfter() return an object until a
     * setter replaces it.
     */
    @ApiModelProperty("上午")
    private EveryDayInfoVO morning = new EveryDayInfoVO();

    @ApiModelProperty("下午")
    private EveryDayInfoVO after = new EveryDayInfoVO();
}
