/*
 * Maps one SF_VISIT_PATIENT row that ties a patient to a plan and stores the plan's name, type,
 * SMS fields, interval and organization code on the row, next to send status and staff fields.
 */
package io.briletec.modules.visit.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 随访患者表
 *
 */
@TableName("SF_VISIT_PATIENT")
@Data
public class VisitPatientEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Primary key under the MyBatis-Plus default id strategy.
     */
    @TableId
    private String id;
    private String visitId;
    private String visitName;
    private String patientId;
    private String remark;
    /**
     * Kept as text rather than a Date, so callers must parse and compare it themselves.
     */
    private String nextVisitDate;
    private String sendMsg;
    private Integer sendFlag;
    private Date sendDate;
    private String visitType;
    private String employeeId;
    private String employeeName;
    /**
     * 信息提醒提前N天发送
     */
    private Integer smsPeriod;
    /**
     * 短信内容
     */
    private String smsMessage;
    /**
     * 多少周期后随访
     */
    private String              afterDay;
    /**
     * 周期单位:D、W、M、Y
     */
    private String              afterDayUnit;
    /**
     * 机构code
     */
    private String              orgCode;

}
