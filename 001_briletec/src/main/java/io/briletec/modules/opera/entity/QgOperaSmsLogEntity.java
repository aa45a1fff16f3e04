/*
 * Records one SMS sent to a patient about an operation, including the message text and the send
 * outcome; MyBatis-Plus maps it to its table and Lombok generates the accessors.
 */
package io.briletec.modules.opera.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * <p>
 * 短信发送日志
 * </p>
 *
 */
@TableName("QG_SS_OPERA_SMS_LOG")
@Data
public class QgOperaSmsLogEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    @TableId
    private String id;

    private String operaId;

    private String patientId;

    private String patientPhone;

    private String smsContent;

    private Integer status;

    private String failMsg;
}
