/*
 * Carries one date-keyed vision record: the lyOd/lyOs, djOd/djOs and sjOd/sjOs string pairs, the
 * exam time as both a Date and text, and the doctor name, with Lombok @Data supplying accessors
 * and value equality.
 */
package io.briletec.modules.littlecheck.vo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@ApiModel(value = "根据日期获取视力数据")
@Data
public class GetShiLiByDateVO implements Serializable {
	private static final long serialVersionUID=1L;

	/**
	 * 右眼
	 */
	private String lyOd;
	/**
	 * 左眼
	 */
	private String lyOs;
	/**
	 * 右眼
	 */
	private String djOd;
	/**
	 * 左眼
	 */
	private String djOs;
	/**
	 * 检查时间
	 */
	private Date examTime;
	/**
	 * 检查日期
	 */
	private String examDate;
	/**
	 * 右眼
	 */
	private String sjOd;
	/**
	 * 左眼
	 */
	private String sjOs;
	/**
	 * 医生姓名
	 */
	private String doctorName;
}
