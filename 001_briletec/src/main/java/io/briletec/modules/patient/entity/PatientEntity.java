/*
 * Maps rows of the register_patient table in the ois schema, keyed by patientId, for MyBatis-Plus
 * persistence and Jackson output.
 */
package io.briletec.modules.patient.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 注册患者信息表
 */
@Data
@TableName("ois.register_patient")
public class PatientEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	@TableId
	private String patientId;
	private String patientIdNumber;
	private String patientName;
	/**
	 * Jackson writes this as a day in Asia/Shanghai time, so a Date at 1990-05-01 00:00 +08:00
	 * prints "1990-05-01" whatever the server's zone.
	 */
	@JsonFormat(pattern = "yyyy-MM-dd", locale = "zh", timezone = "Asia/Shanghai")
	private Date patientBirthday;
	private String patientSex;
	private String patientPhone;
	private String patientAddress;
	private String hospitalOrgCode;
	private Integer patientAge;
	private Date createTime;
	/**
	 * Fields marked exist = false are left out of the SQL MyBatis-Plus builds, so they stay null
	 * unless a custom query aliases columns to them or code sets them.
	 */
	@TableField(exist = false)
	private String drName;
	@TableField(exist = false)
	private String status;
	@TableField(exist = false)
	private String pathPatientId;
	@TableField(exist = false)
	private String remark;
	@TableField(exist = false)
	private String pathName;
	@TableField(exist = false)
	private String content;
}
