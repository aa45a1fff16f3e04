/*
 * Carries one registered patient's identity, contact and hospital details, mapped to the
 * REGISTER_PATIENT table in the OIS schema. Jackson writes the birthday as a day-only date in the
 * Asia/Shanghai zone. MyBatis-Plus is told to fill the registration time on both insert and
 * update.
 */
package io.briletec.modules.register.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@TableName("OIS.REGISTER_PATIENT")
public class RegisterPatientEntity implements Serializable {

    /**
     * The fixed serial version keeps serialized copies readable while the fields stay unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 病人ID
     */
    private String patientId;

    /**
     * 病人姓名
     */
    private String patientName;

    /**
     * 病人出生日期
     */
    @JsonFormat(pattern="yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
    private Date patientBirthday;

    /**
     * 病人性别
     */
    private String patientSex;

    /**
     * 病人手机号码
     */
    private String patientPhone;

    /**
     * 病人身份证号码
     */
    private String patientIdNumber;

    /**
     * 病人地址
     */
    private String patientAddress;

    /**
     * 所属医院code
     */
    private String hospitalOrgCode;

    /**
     * 登记时间
     */
    @TableField(fill = FieldFill.INSERT_UPDATE)
    private Date createTime;
}
