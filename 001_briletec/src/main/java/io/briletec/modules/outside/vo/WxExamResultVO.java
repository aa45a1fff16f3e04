/*
 * Answers a WeChat mini-program report query with one HIS patient's identity and demographics
 * together with the list of that patient's examinations.
 */
package io.briletec.modules.outside.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * @Description
 * 微信小程序报告查询
 */
@Data
public class WxExamResultVO implements Serializable {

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
     * 生日
     */
    @ApiModelProperty(value = "生日")
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    private Date patientBirthday;
    /**
     * 年龄
     */
    private Integer patientAge;

    /**
     * 检查项信息
     */
    private List<WxExamItemDataVO> examItemList;
}
