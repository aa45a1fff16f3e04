/*
 * Maps one exam registration to the OIS.REGISTER_EXAMINE table through MyBatis-Plus, carrying
 * patient identity, request, urgency and clinical history fields as plain values, with Lombok
 * generating accessors, equals, hashCode and toString. Jackson writes and reads the birthday only
 * as a yyyy-MM-dd date in the Asia/Shanghai zone, so its time of day is dropped. The list of exam
 * items is marked as not existing in the table, so it only travels with the object and never
 * reaches a column.
 */
package io.briletec.modules.register.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * OIS检查登记
 *
 */
@Data
@TableName("OIS.REGISTER_EXAMINE")
public class RegisterExamEntity implements Serializable {
    /**
     * Keeping this value fixed lets serialized instances still be read after compatible field
     * changes; changing it makes older serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 当前检查登记号
     */
    private String risNo;
    /**
     * 患者ID
     */
    private String patientId;
    /**
     * 患者姓名
     */
    private String patientName;
    /**
     * 生日
     */
    @JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")

    private Date patientBirthday;
    /**
     * 性别
     */
    private String patientSex;
    /**
     * Unlike the birthday, this carries no format annotation, so it is stored and serialized as a
     * plain string.
     */
    private String patientSource;

    /**
     * 证件号
     */
    private String patientIdNumber;
    /**
     * 电话
     */
    private String patientPhone;
    /**
     * 申请时间
     */
    private Date reqDateTime;
    /**
     * 申请科室
     */
    private String reqDept;
    /**
     * 医师名称
     */
    private String reqPhysician;
    /**
     * 请求医师编码
     */
    private String reqPhysicianCode;
    /**
     * 请求科室编码
     */
    private String reqDeptCode;
    /**
     * 地址
     */
    private String patientAddress;
    /**
     * 检查类型（放射诊断:1,超声诊疗:2,心电诊疗:3,其他诊疗:4）
     */
    private Integer registerType;

    /**
     * 患者类型（住院，门诊，急诊）
     */
    private String patientType;
    /**
     * 医院机构编码
     */
    private String hospitalOrgCode;
    /**
     * 紧急程度（1,急 2,缓）
     */
    private String urgencyLevel;
    /**
     * 主诉
     */
    private String clinComplain;
    /**
     * 就诊目的
     */
    private String clinAim;
    /**
     * 现病史
     */
    private String clinXbs;
    /**
     * 体征
     */
    private String clinTz;
    /**
     * 既往史
     */
    private String clinTsbs;
    /**
     * 诊疗（临床初步诊断）
     */
    private String clinDiag;
    /**
     * 其他说明
     */
    private String clinOther;
    /**
     * 就诊次数
     */
    private String jzNumber;
    /**
     * 住院号
     */
    private String patientInputId;
    /**
     * 门诊号
     */
    private String patientOutputId;

    /**
     * 一次登记的检查项目列表
     */
    @TableField(exist = false)
    private List<String> prjInfoList;

}
