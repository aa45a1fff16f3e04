/*
 * Holds the data for one follow-up SMS notice: the patient's identity and phone, the message text
 * and the organization name.
 */
package io.briletec.modules.visit.vo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

/**
 * 随访短信通知实体
 */
@Data
@ApiModel("随访短信通知VO")
public class VisitSendSmsVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;

    private String patientId;

    private String patientIdNumber;

    private String patientName;

    private String patientPhone;

    private String smsMessage;

    private String orgName;

}
