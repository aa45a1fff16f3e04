/*
 * Maps one row of the SQWTS_FILE table through MyBatis-Plus, with id as its primary key; its
 * fields share names and types with the DTO's.
 */
package io.briletec.modules.sqwts.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@TableName("SQWTS_FILE")
public class SqwtsEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * id
	 */
	@TableId
	private String id;
	/**
	 * 患者身份证号
	 */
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
