/*
 * Holds one clinical-diagnosis record per examination, keyed by exam number and linked to a
 * patient ID. MyBatis-Plus maps it to the REGISTER_LCZD table, Lombok generates its accessors, and
 * createDate is marked for automatic fill on both insert and update.
 */
package io.briletec.modules.register.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok's generated equals and hashCode compare every field, createDate included.
 */
@Data
@TableName("REGISTER_LCZD")
public class RegisterLczdEntity implements Serializable {

    /**
     * The fixed serial version keeps serialized copies readable while the fields stay unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 检查号
     */
    private String risNo;

    /**
     * 病人ID
     */
    private String patientId;

    /**
     * 主述
     */
    private String zs;

    /**
     * 检查目的
     */
    private String jcmd;

    /**
     * 现病史
     */
    private String xbs;

    /**
     * 体征
     */
    private String tz;

    /**
     * 特殊标识
     */
    private String tsbs;

    /**
     * 创建人系统编码
     */
    private String createUserCode;

    /**
     * 创建人姓名
     */
    private String createUserName;

    /**
     * 创建时间
     */
    @TableField(fill = FieldFill.INSERT_UPDATE)
    private Date createDate;
}
