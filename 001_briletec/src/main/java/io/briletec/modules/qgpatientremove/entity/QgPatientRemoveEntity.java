/*
 * Maps QG_PATIENT_REMOVE: each row records that a patient was taken off the list at an institution
 * for one date, with who did it and when. createDate has no insert fill here, so the caller must
 * set it before saving.
 */
package io.briletec.modules.qgpatientremove.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 屈光患者移除记录：某患者在某机构某就诊日期被移出候诊列表（每个患者、机构、日期一行）
 */
@Data
@TableName("QG_PATIENT_REMOVE")
public class QgPatientRemoveEntity implements Serializable {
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
     * 机构编码
     */
    private String orgCode;

    /**
     * 移除的就诊日期（yyyy-MM-dd）
     */
    private String removeDate;

    /**
     * 操作时间
     */
    private Date createDate;

    /**
     * 操作人工号
     */
    private String createUserCode;

    /**
     * 操作人姓名
     */
    private String createUserName;
}
