/*
 * Holds one exam row that joins patient details, exam item data, RIS registration flags and
 * payment state; Lombok @Data generates the getters, setters, equals, hashCode and toString, and
 * the class has no logic of its own.
 */
package io.briletec.modules.register.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 一键检查模板 - 自动登记到RIS、与HIS和pacs的检查vo
 */
@Data
public class OneKeyTansExamVO implements Serializable {

    private static final long serialVersionUID = 1L;

    //检查编号 risNo 如果为空 表示没有登记到ris
    private String risNo;
    
    // 病人信息
    // 病人id
    private String patientId;
    private String patientIdNumber;
    private String patientName;
    private String patientPhone;
    /**
     * Jackson writes and reads this as a date-only string such as 1990-05-01 in Asia/Shanghai
     * time, so the time of day is dropped; the other Date fields have no such pattern.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    private Date patientBirthday;
    private String patientSex;
    private Integer patientAge;

    //检查信息

    // 检查项目 类型码
    private String examNo;
    // 检查项目 编码
    private String examineItemCode;

    // 检查项目 名字
    private String examineItem;

    // 临床申请日期时间
    private Date reqDateTime;

    //PACS的检查创建时间
    private Date createTime;

    // 检查项目 影像模态
    private String examModality;

    // 检查项目  状态
    private String examStatusMsg;

    //院内唯一流水号
    private String mzNumber;

    //是否检查过
    private Integer examStatus;

    //配置项目的子类型
    @ApiModelProperty(value = "检查部位")
    private String risSubclass;

    //是否要求所有影像都要登记
    private String allRisSubclassBz;

    //右眼是否要登记
    private String odRisSubclassBz;

    //左眼是否要登记
    private String osRisSubclassBz;

    //对应报告模板code
    private String bdTemplateCode;

    @ApiModelProperty(value = "缴费状态")
    private String payState;

}
