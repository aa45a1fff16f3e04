/*
 * Holds the registrant details shown in the WeChat mini-program: the HIS patient id, name, sex,
 * address, ID number, birthday and age, with accessors generated by Lombok's @Data.
 */
package io.briletec.modules.outside.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description
 * 微信小程序登记人信息
 */
@Data
public class WxPatientVO implements Serializable {
    private static final long serialVersionUID = 1L;

    // 外部系统(his)病人id
    private String patientId;

    /**
     * 病人信息
     */
    private String patientName;
    private String patientSex;
    private String patientAddress;
    /**
     * Kept as text, so leading zeros and letters survive.
     */
    private String patientIdNumber;
    /**
     * 生日
     */
    @ApiModelProperty(value = "生日")
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    private Date patientBirthday;
    /**
     * 年龄
     */
    private Integer patientAge;
}
