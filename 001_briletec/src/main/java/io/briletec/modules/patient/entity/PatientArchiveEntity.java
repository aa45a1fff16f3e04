/*
 * Maps one row of PAT_PATIENT_ARCHIVE through MyBatis-Plus, with Lombok generating accessors,
 * equals, hashCode and toString. It ties a patient, by id and ID number, to an archive date held
 * as text, and adds a block flag with the code and name of the user.
 */
package io.briletec.modules.patient.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@TableName("PAT_PATIENT_ARCHIVE")
public class PatientArchiveEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	@TableId
	private String id;
	private String patientId;
	private String patientIdNumber;
	private String archiveDate;
	/**
	 * Callers can leave this null on insert, because MyBatis-Plus sets it through its field-fill
	 * handler on insert only.
	 */
	@TableField(fill = FieldFill.INSERT)
	private Date  createDate;
	private  Integer  isBlock;
	private  String blockUserCode;
	private  String blockUserName;
}
