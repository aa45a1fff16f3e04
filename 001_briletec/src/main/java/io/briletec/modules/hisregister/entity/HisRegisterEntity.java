package io.briletec.modules.hisregister.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 自助机每日挂号记录
 */
@Data
@TableName("dat0_his_register")
public class HisRegisterEntity implements Serializable {
    // 用户ID（身份证、手机号、卡号等）
    private String patientId;
    // 患者身份证号
    private String patientIdNumber;
    // 患者姓名
    private String patientName;
    // 患者性别
    private String patientSex;
    // 患者生日
    @JsonFormat(pattern = "yyyy-MM-dd",locale="zh",timezone="Asia/Shanghai")
    private Date patientBirthday;
    // 就诊id及挂号顺序号
    private String jzNumber;
    // 挂号科室编码或挂号科室拼音简称
    private String ghKsCode;
    // 挂号科室
    private String ghKsName;
    // 挂号医生名字
    private String ghDoctorName;
    // 挂号医生code
    private String ghDoctorCode;
    // 挂号日期
    private Date hisTime;
    // 分院名称
    private String hospitalCode;
    // his注册时的登记方式
    private String patientSource;
    // 患者手机号
    private String patientPhone;
    // 患者住址
    private String patientAddress;
    // 患者姓名拼音（全)
    private String patientNamePinyin;
    // 姓名拼音名
    private String patientNamePyFn;
    // 姓名拼音姓
    private String patientNamePyLn;
    // 患者出生年
    private Integer patientBirthdayY;
    // 患者出生月
    private Integer patientBirthdayM;
    // 患者出生日
    private Integer patientBirthdayD;
    // 姓名拼音简称
    private String patientNamePyFl;
    // 患者籍贯
    private String patientJg;
    // 患者民族
    private String patientMz;
    // 患者职业
    private String patientZy;
    // 是否恰光保健卡（1：是、2：否）
    private Integer isQg;
    // 是否删除（1：删除、0：默认）
    private Integer isRemove;

    // HIS执行标志（1：成功、-1：错误、0：默认）
    private Integer hisFlag;
    // 门诊号
    private String mzNumber;
    // 住院号
    private String zyNumber;
    // 备注
    private String remarks;


    // 诊疗状态
    private Integer isJz;
    // 诊疗医生
    private String jzDoctorCode;
    // 诊疗医生名
    private String jzDoctorName;
    // 诊疗时间
    private Date jzTime;



}
