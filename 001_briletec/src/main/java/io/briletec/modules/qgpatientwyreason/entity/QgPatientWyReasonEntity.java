/*
 * Maps QG_PATIENT_WY_REASON rows, one per recorded reason, with the day as a yyyy-MM-dd string and
 * the exact time kept separately. No field has an insert fill, so createDate, createTime and the
 * recorder fields must be set before saving.
 */
package io.briletec.modules.qgpatientwyreason.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 屈光患者未约（未预约）原因记录
 */
@Data
@TableName("QG_PATIENT_WY_REASON")
public class QgPatientWyReasonEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId
    private String id;

    /**
     * 病历号
     */
    private String patientId;

    /**
     * 未约原因
     */
    private String reason;

    /**
     * 记录日期（yyyy-MM-dd）
     */
    private String createDate;

    /**
     * 记录时间
     */
    private Date createTime;

    /**
     * 记录人工号
     */
    private String createUserCode;

    /**
     * 记录人姓名
     */
    private String createUserName;
}
