/*
 * Serializable flat record of what a pre-surgery notice needs. It holds the patient's identity and
 * phone, the organisation, the surgery date, time and weekday, the SMS text, an openId and the
 * surgery names.
 */
package io.briletec.modules.opera.vo;

import lombok.Data;

import java.io.Serializable;

@Data
public class QgOperaBeforeVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String operaId;
    private String patientId;
    private String patientName;
    private String patientIdNumber;
    private String orgName;
    private String operaDate;
    private String operaTime;
    private String weekday;
    private String patientPhone;
    /**
     * Kept alongside the phone number and openId, so one object carries both the message and its
     * recipient.
     */
    private String smsContent;
    private String openId;
    private String operaName;
    private String osOpera;
    private String odOpera;
    private String ouOpera;

}
