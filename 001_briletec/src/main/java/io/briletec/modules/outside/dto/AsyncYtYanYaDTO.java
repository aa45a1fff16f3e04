/*
 * Serializable holder of one record's string fields, for which Lombok generates getters, setters,
 * toString, equals and hashCode over every field.
 */
package io.briletec.modules.outside.dto;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class AsyncYtYanYaDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String uuid;
	private String id;
	private String patientIdNumber;
	private String yyOd;
	private String yyOs;
	private String cctOd;
	private String cctOs;
	private String examDoctorId;
	private String examDoctorName;
	/**
	 * Kept as a plain String, so this class does no time parsing or format checking.
	 */
	private String examTime;
	private String hospitalCode;

}
