/*
 * Carries one date-keyed record of the yyOd/yyOs and cctOd/cctOs string values, with the exam
 * time, the date text and the doctor name; Lombok @Data supplies accessors and value equality
 * across all fields.
 */
package io.briletec.modules.littlecheck.vo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@ApiModel(value = "根据日期获取眼压数据")
@Data
public class GetYanYaByDateVO implements Serializable {
	private static final long serialVersionUID=1L;

	/**
	 * 右眼
	 */
	private String yyOd;
	/**
	 * 左眼
	 */
	private String yyOs;
	/**
	 * 右眼
	 */
	private String cctOd;
	/**
	 * 左眼
	 */
	private String cctOs;
	/**
	 * 检查时间
	 */
	private Date examTime;
	/**
	 * 检查日期
	 */
	private String examDate;
	/**
	 * 医生姓名
	 */
	private String doctorName;
}
