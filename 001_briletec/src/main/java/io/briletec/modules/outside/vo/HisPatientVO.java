/*
 * Holds one patient record from the external HIS system; Lombok's @Data generates accessors,
 * equals, hashCode and toString for every field.
 */
package io.briletec.modules.outside.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description
 * HIS 病人信息VO
 */
@Data
public class HisPatientVO implements Serializable {

    /**
     * Fixed version id that Java serialization checks when a stored or sent instance is read back.
     */
    private static final long serialVersionUID = 1L;

    // 外部系统(his)病人id
    private String patientId;

    //姓名
    private String patientName;
    //性别
    private String patientSex;
    //联系方式
    private String patientPhone;
    //地址
    private String patientAddress;
    //证件号
    private String patientIdNumber;

    /**
     * 出生日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    private Date patientBirthday;

}
