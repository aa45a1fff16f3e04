/*
 * Holds one uploaded power-of-attorney record as it passes through the API: the patient's ID
 * number, the upload date, the stored paths of the letter and of both sides of each party's ID
 * card, and the time it was saved.
 */
package io.briletec.modules.sqwts.dto;

import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;

/**
 * 授权委托书
 *
 */
@Data
@ApiModel(value = "授权委托书DTO")
public class SqwtsDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The id field has no validation; the UpdateGroup blank check and the "id" API label below
	 * apply to patientIdNumber.
	 */
	private String id;
	/**
	 * 患者身份证号
	 */
	@ApiModelProperty(value = "id")
	@NotBlank(message = "id不能为空", groups = UpdateGroup.class)
	private String patientIdNumber;

	/**
	 * 上传日期
	 */
	private String uploadDate;
	/**
	 * 授权委托书文件路径
	 */
	private String sqwtsFilePath;
	/**
	 * 委托人身份证正面文件路径
	 */
	private String wtrSfzFrontFilePath;
	/**
	 * 委托人身份证反面文件路径
	 */
	private String wtrSfzBackFilePath;
	/**
	 * 被委托人身份证正面文件路径
	 */
	private String bwtrSfzFrontFilePath;
	/**
	 * 被委托人身份证反面文件路径
	 */
	private String bwtrSfzBackFilePath;
	/**
	 * 入库时间
	 */
	private Date createDate;

}
