package io.briletec.modules.outside.vo.njyk;

import lombok.Data;

import java.io.Serializable;

/**
 * HIS 患者接口返回的患者信息（日期为 yyyy-MM-dd HH:mm:ss 字符串）
 */
@Data
public class NjykPatientVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 病历号
     */
    private String patientId;
    /**
     * 身份证
     */
    private String idCard;
    /**
     * 姓名
     */
    private String name;
    /**
     * 性别
     */
    private String sex;
    /**
     * 出生日期
     */
    private String birthday;
    /**
     * 就诊号
     */
    private String jzNumber;
    /**
     * 挂号医生工号
     */
    private String ghDoctorCode;
    /**
     * 挂号科室编码
     */
    private String ghDeptCode;
    /**
     * 挂号科室名称
     */
    private String ghDeptName;
    /**
     * 挂号医生姓名
     */
    private String ghDoctorName;
    /**
     * his 挂号时间
     */
    private String hisTime;
    /**
     * 患者来源
     */
    private String source;
    /**
     * his 标记
     */
    private Integer hisFlag;
    /**
     * 电话
     */
    private String phone;
    /**
     * 地址
     */
    private String address;
    /**
     * 籍贯
     */
    private String birthplace;
    /**
     * 民族
     */
    private String nation;
    /**
     * 职业
     */
    private String profession;
    /**
     * 门诊号
     */
    private String mzNumber;
}
