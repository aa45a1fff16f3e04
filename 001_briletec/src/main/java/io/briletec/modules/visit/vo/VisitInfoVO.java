/*
 * Serializable view of a follow-up visit plan, returned by VisitServiceImpl from its page, detail
 * and list queries and described for Swagger. Its timing fields pair afterDay with a D, W, M or Y
 * unit.
 */
package io.briletec.modules.visit.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 随访方案详情
 */
@Data
@ApiModel("随访方案详情")
public class VisitInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * 名称
     */
    @ApiModelProperty("名称")
    private String name;

    /**
     * 类型
     */
    @ApiModelProperty("类型")
    private String visitType;

    /**
     * 短信内容
     */
    @ApiModelProperty("短信内容")
    private String smsMessage;

    /**
     * 信息提醒提前N天发送
     */
    @ApiModelProperty("信息提醒提前N天发送")
    private Integer smsPeriod;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    private Date createDate;

    /**
     * 多少周期后随访
     */
    @ApiModelProperty("多少周期后随访")
    private Integer afterDay;

    /**
     * 周期单位:D、W、M、Y
     */
    @ApiModelProperty("周期单位:D、W、M、Y")
    private String afterDayUnit;

    /**
     * Organization code that plans are filtered on; it has no Swagger description.
     */
    private String orgCode;

}
