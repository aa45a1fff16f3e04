/*
 * Carries one patient's registration and examination details as a plain serializable data object;
 * Lombok @Data generates the getters, setters, equals, hashCode and toString, and the Swagger
 * annotations label each field in the generated API documentation.
 */
package io.briletec.modules.littlecheck.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@ApiModel(value = "小检查患者DTO")
public class XjcPatientDTO implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "登记号") 
	private String risNo;

	@ApiModelProperty(value = "检查号") 
	private String examNo;

	@ApiModelProperty(value = "病历号") 
	private String patientId;

	@ApiModelProperty(value = "姓名") 
	private String patientName;
	
	@ApiModelProperty(value = "身份证") 
	private String patientIdNumber;

	/**
	 * Birthday and age are held as free text rather than dates, so nothing here checks or parses
	 * their format.
	 */
	@ApiModelProperty(value = "生日") 
	private String patientBirthday;

	@ApiModelProperty(value = "性别") 
	private String patientSex;

	@ApiModelProperty(value = "年龄") 
	private String patientAge;

	@ApiModelProperty(value = "开单时间") 
	private Date createTime;

	@ApiModelProperty(value = "就诊号") 
	private String jzNumber;

	@ApiModelProperty(value = "住院号") 
	private String zyNumber ;

	@ApiModelProperty(value = "门诊号") 
	private String mzNumber ;

	private String orgCode;
	
}
