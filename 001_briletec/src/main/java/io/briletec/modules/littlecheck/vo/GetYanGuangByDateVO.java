/*
 * Carries four yxzjyg readings as strings, plus the exam time, exam date and doctor name, for one
 * date-keyed record; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package io.briletec.modules.littlecheck.vo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@ApiModel(value = "根据日期获取眼压数据")
@Data
public class GetYanGuangByDateVO implements Serializable {
	private static final long serialVersionUID=1L;

	private String yxzjyg1;
	private String yxzjyg2;
	private String yxzjyg3;
	private String yxzjyg4;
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
