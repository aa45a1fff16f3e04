/*
 * MyBatis-Plus entity for rows of the OIS.REGISTER_EXAMINE_ITEM table, holding one examination
 * item of a request. Fields without exist = false are read and written as columns. Fields marked
 * exist = false are left out of the SQL MyBatis-Plus generates and only carry values set in code
 * or returned by a custom query with a matching column.
 */
package io.briletec.modules.register.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok generates accessors plus equals, hashCode and toString over every field, including the
 * non-column ones.
 */
@Data
@TableName(value = "OIS.REGISTER_EXAMINE_ITEM")
public class RegisterItemEntity implements Serializable {
    /**
     * Fixed version id, so serialized instances stay readable as long as the field layout is
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 申请单号
     */
    private String risNo;

    /**
     * 检查项目编码(EXAMINE_ITEM_CODE)
     */
    private String examineItemCode;

    /**
     * 检查项目名称(EXAMINE_ITEM)
     */
    private String examineItem;
    /**
     * 患者主索引编号(PATIENT_ID)
     */
    private String patientId;
    /**
     * 住院号[住院患者时为住院号码,门诊;体检患者为门诊号/体检号(EXAM_NO)
     */
    private String examNo;

    /**
     * 门诊检查备号(EXAM_ITEM_NO)
     */
    private String examItemNo;

    /**
     * 检查状态(EXAM_STATUS)
     */
    private Integer examStatus;

    /**
     * Not a column, so a plain select leaves it null; it must be set in code beside examStatus.
     */
    @TableField(exist = false)
    private String examStatusMsg;

    /**
     * 检查操作人工号
     */
    private String examUserId;

    /**
     * 检查操作人名称
     */
    private String examUserName;

    /**
     * 检查操作时间(EXAM_TIME)
     */
    private Date examTime;

    /**
     * 检查终止原因(EXAM_ABORT_INFO)
     */
    private String examAbortInfo;

    /**
     * 终止时间(ABORT_TIME)
     */
    private Date abortTime;

    /**
     * 终止操作人工号(ABORT_USER_ID)
     */
    private String abortUserId;

    /**
     * 终止操作人名称(ABORT_USER_NAME)
     */
    private String abortUserName;


    /**
     * 创建时间(CREATE_TIME)
     */
    @TableField(fill = FieldFill.INSERT)
    private Date createTime;


    /**
     * 终止原因(ABORT_INFO)
     */
    private String abortInfo;

    /**
     * 费用数量(COSTS_NUM)
     */
    private Integer costsNum;

    /**
     * 检查子类(RIS_SUBCLASS)
     */
    private String risSubclass;
    /**
     * 检查设备类型(RIS_MODALITY)
     */
    private String risModality;

    /**
     * 检查室(EXAMINE_ROOM)
     */
    private String examineRoom;


    /**
     * 一键传输标识(ONE_KEY_TRANS)
     */
    private Integer oneKeyTrans;

    /**
     * 一键传输时间(ONE_KEY_TRANS_TIME)
     */
    private Date oneKeyTransTime;

    /**
     * 医院机构编码(HOSPITAL_ORG_CODE)
     */
    private String hospitalOrgCode;

    /**
     * 手动取消报告标识(HAND_CANCEL_REPORT)
     */
    private Integer handCancelReport;

    /**
     * 患者姓名
     */
    @TableField(exist = false)
    private String patientName;

    /**
     * 患者性别
     */
    @TableField(exist = false)
    private String patientSex;

    /**
     * 患者出生日期
     */
    @TableField(exist = false)
    private Date patientBirthday;

    /**
     * 患者证件号码
     */
    @TableField(exist = false)
    private String patientIdNumber;

    /**
     * Unlike the neighbouring non-column fields, these three lack exist = false. Generated
     * inserts, updates and selects therefore include them, and the table needs matching columns.
     */
    private String odRisSubclassBz;
    private String osRisSubclassBz;
    private String allRisSubclassBz;

    /**
     * This field and the three below are skipped by generated SQL, so writing the entity never
     * stores them.
     */
    @TableField(exist = false)
    private Integer pushFlag;

    @TableField(exist = false)
    private String filePath;

    @TableField(exist = false)
    private String fileType;

    @TableField(exist = false)
    private Date reqDateTime;
}
