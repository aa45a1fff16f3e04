/*
 * Holds a patient's basic details for serialization; Lombok @Data supplies the accessors, and the
 * birthday is kept as a plain String, so no date format is applied to it.
 */
package io.briletec.modules.register.vo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(value = "患者基本信息VO")
public class PatientInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 病人id
     */
    private String patientId;
    /**
     * 姓名
     */
    private String patientName;
    /**
     * 生日
     */
    private String patientBirthday;

    /**
     * 性别
     */
    private String patientSex;

    /**
     * 年龄
     */
    private Integer patientAge;
}
