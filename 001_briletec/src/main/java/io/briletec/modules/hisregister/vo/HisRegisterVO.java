/*
 * Serializable patient registration record; Lombok's @Data generates its getters, setters, equals,
 * hashCode and toString.
 */
package io.briletec.modules.hisregister.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class HisRegisterVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String patientId;
    private String patientIdNumber;
    private String patientName;
    private String patientSex;

    /**
     * Jackson reads and writes this as day-only text in Shanghai time, so 2000-01-05 maps to
     * midnight there; hisTime lacks this and uses the mapper's default date handling.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    private Date patientBirthday;
    private String jzNumber;
    private String ghKsCode;
    private String ghKsName;
    private String ghDoctorName;
    private String ghDoctorCode;
    private Date hisTime;
    private String hospitalCode;
    private String patientSource;
    private String patientPhone;
    private String patientAddress;
    private String patientNamePinyin;
    private String patientNamePyFn;
    private String patientNamePyLn;
    /**
     * Birthday parts are stored separately from patientBirthday, and no code here keeps them in
     * step with it.
     */
    private Integer patientBirthdayY;
    private Integer patientBirthdayM;
    private Integer patientBirthdayD;
    private String patientNamePyFl;

    private String patientJg;
    private String patientMz;
    private String patientZy;
    private Integer hisFlag;
    private String remarks;
}
