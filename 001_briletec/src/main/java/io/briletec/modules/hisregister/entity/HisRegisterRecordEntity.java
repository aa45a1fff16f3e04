package io.briletec.modules.hisregister.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * HIS挂号记录  his registration
 */
@Data
@TableName("dat0_his_register_record")
public class HisRegisterRecordEntity implements Serializable  {
    /**
     * 患者ID  hospital medical record number
     */
    private String patientId;
    /**
     * 患者身份证号  patient identification number
     */
    private String patientIdNumber;
    /**
     * 患者姓名  patient name
     */
    private String patientName;
    /**
     * 患者性别  patient gender
     */
    private String patientSex;
    /**
     * 患者出生日期  date of birth
     */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    private Date patientBirthday;
    /**
     * 就诊次数 outpatient visits
     */
    private String jzNumber;
    /**
     * 挂号科室代码 department code
     */
    private String ghKsCode;
    /**
     * 挂号科室名称 name of department
     */
    private String ghKsName;
    /**
     * 挂号医生姓名 registered with a doctor
     */
    private String ghDoctorName;
    /**
     * 挂号医生ID registered with a doctor ID
     */
    private String ghDoctorCode;
    /**
     * HIS返回的时间  HIS returned time
     */
    private Date hisTime;
    /**
     * 医院代码  hospital code
     */
    private String hospitalCode;
    /**
     * 患者来源
     */
    private String patientSource;
    /**
     * 患者电话  patient mobile phone
     */
    private String patientPhone;
    /**
     * 住址   patient address
     */
    private String patientAddress;
    /**
     * 姓名拼音
     */
    private String patientNamePinyin;
    /**
     * 患者姓名首拼
     */
    private String patientNamePyFn;
    /**
     * 名字
     */
    private String patientNamePyLn;
    /**
     * 患者出生年
     */
    private Integer patientBirthdayY;
    /**
     * 患者出生月
     */
    private Integer patientBirthdayM;
    /**
     * 患者出生日
     */
    private Integer patientBirthdayD;
    /**
     * 姓名拼音首拼
     */
    private String patientNamePyFl;
    /**
     * 籍贯
     */
    private String patientJg;
    /**
     * 民族
     */
    private String patientMz;
    /**
     * 职业
     */
    private String patientZy;
    private Integer isQg;
    /**
     * HIS返回状态 his return state
     */
    private Integer hisFlag;
}
