/*
 * Maps SYS_DOCTOR_EMPOWER_RECORD, a history table whose columns mirror SYS_DOCTOR_EMPOWER field
 * for field, so a grant can be copied here column by column. Grantees are kept as comma-separated
 * code and name strings. The time range is serialized by Jackson as yyyy-MM-dd HH:mm:ss in
 * Asia/Shanghai, and createDate is filled on insert by MyBatis-Plus.
 */
package io.briletec.modules.doctorempower.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 医生授权记录：每次带被授权人的授权都留一条历史记录。
 */
@Data
@TableName("SYS_DOCTOR_EMPOWER_RECORD")
public class SysDoctorEmpowerRecordEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private String id;

    /**
     * 授权人工号
     */
    private String employeeId;

    /**
     * 授权人姓名
     */
    private String sqUserName;

    /**
     * 被授权人工号，逗号分隔
     */
    private String toUser;

    /**
     * 被授权人姓名，逗号分隔
     */
    private String toUserName;

    /**
     * 授权开始时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "Asia/Shanghai")
    private Date startTime;

    /**
     * 授权结束时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "Asia/Shanghai")
    private Date endTime;

    /**
     * 操作人姓名
     */
    private String createName;

    /**
     * 创建时间
     */
    @TableField(fill = FieldFill.INSERT)
    private Date createDate;
}
