/*
 * Maps one follow-up plan row of table SF_VISIT, and Lombok generates accessors, equals, hashCode
 * and toString from the fields. A plan holds the SMS reminder text and how many days ahead it is
 * sent, plus a follow-up interval given as a number and a unit code.
 */
package io.briletec.modules.visit.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotNull;

/**
 * 随访计划
 *
 */
@TableName("SF_VISIT")
@Data
public class VisitEntity implements Serializable {

    /**
     * Fixed serialization version, so changing it makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary key with no id type set on the annotation, so MyBatis-Plus uses its configured
     * default strategy on insert.
     */
    @TableId
    private String              id;
    /**
     * 名称
     */
    private String              name;
    /**
     * 创建日期
     */
    @TableField(fill = FieldFill.INSERT)
    private Date                createDate;
    /**
     * 门诊随访/电话随访
     */
    @ApiModelProperty(value = "门诊随访/电话随访")
    private String              visitType;
    /**
     * 短信内容
     */
    @ApiModelProperty(value = "短信内容")
    private String              smsMessage;
    /**
     * 信息提醒提前N天发送
     */
    @ApiModelProperty(value = "信息提醒提前N天发送")
    private Integer             smsPeriod;
    /**
     * 多少周期后随访
     */
    @ApiModelProperty(value = "多少周期后随访")
    @NotNull(message="周期数字必传")
    private Integer             afterDay;
    /**
     * 周期单位:D、W、M、Y
     */
    @ApiModelProperty(value = "周期单位:D、W、M、Y")
    private String              afterDayUnit;
    /**
     * 机构code
     */
    @ApiModelProperty(value = "机构code")
    private String              orgCode;


}
