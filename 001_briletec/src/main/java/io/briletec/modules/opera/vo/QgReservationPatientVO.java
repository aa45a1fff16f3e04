/*
 * Carries one patient's refractive-surgery reservation details; Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString, and Serializable lets instances be serialized.
 */
package io.briletec.modules.opera.vo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

/**
 * 屈光手术预约客户信息VO模板
 */
@Data
@ApiModel("屈光手术预约患者VO")
public class QgReservationPatientVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String patientName;

    private String patientSex;

    private String patientPhone;

    private Integer patientAge;

    private String doctorCode;

    private String serialNo;

    private Integer morOrAft;

    /**
     * Date and time are held as plain strings, so no format is checked here.
     */
    private String appointmentDate;

    private String appointmentTime;
}
