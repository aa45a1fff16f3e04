/*
 * Maps one row of QG_SS_NUM_SOURCE to a Lombok bean: a bookable time point for one doctor on one
 * date and half-day, with a status and a flag telling surgery slots from examination slots.
 * doctorName is left out of the mapping, so the query has to set it, and MyBatis-Plus fills
 * createDate on insert.
 */
package io.briletec.modules.opera.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 手术/检查号源：医生某天上午或下午的一个可预约时间点
 * </p>
 */
@TableName("QG_SS_NUM_SOURCE")
@Data
public class QgNumSourceEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primary key that MyBatis-Plus uses for its by-id select, update and delete methods.
     */
    @TableId
    private String id;

    /**
     * 医生工号
     */
    private String doctorCode;

    /**
     * 医生姓名，不入库，查询时从用户表关联
     */
    @TableField(exist = false)
    private String doctorName;

    /**
     * 序号
     */
    private Integer serialNo;

    /**
     * 预约日期(yyyy-MM-dd)
     */
    private String appointmentDate;

    /**
     * 预约时间(HH:mm:ss)
     */
    private String appointmentTime;

    /**
     * 1:上午，2:下午
     */
    private Integer morOrAft;

    /**
     * 状态 0:可用，1:已预约,2:已过期
     */
    private Integer status;

    /**
     * 号源标识 1:手术号源 2:检查号源
     */
    private Integer sourceFlag;

    /**
     * 机构code
     */
    private String orgCode;

    /**
     * 创建时间
     */
    @TableField(fill = FieldFill.INSERT)
    private Date createDate;
}
