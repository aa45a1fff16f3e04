/*
 * Row model for the QG_OPERA_PATIENT_SET table, mapped by MyBatis-Plus and turned into JSON by
 * Jackson, holding one patient's details and a planned operation.
 */
package io.briletec.modules.patientset.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@TableName(value = "QG_OPERA_PATIENT_SET")
public class PatientSetEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primary key; the other fields map to columns by MyBatis-Plus naming rules.
     */
    @TableId
    private String id;
    private String patientId;
    private String patientName;
    private String patientSex;
    private String patientAddress;
    private String patientPhone;
    private Integer patientAge;
    private String patientIdNumber;
    /**
     * Read and written as date only in Asia/Shanghai time, so any time of day is dropped.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    private Date patientBirthday;
    private String draftOpera;
    /**
     * Kept as plain strings, so no date or time format is applied or checked.
     */
    private String operaDate;
    private String operaTime;
    private String ghDoctorCode;
    private String ghDoctorName;
    private String comeWay;
    private String operaReason;
    private String createUserName;
    private Date createDate;
    private String updateUserName;
    private Date updateDate;
    private String remark;
    // 周第几天
    private String weekDay;
    // 门诊编号
    private String mzNumber;
    // 住院编号
    private String zyNumber;
    // 就诊编号
    private String jzNumber;
}
