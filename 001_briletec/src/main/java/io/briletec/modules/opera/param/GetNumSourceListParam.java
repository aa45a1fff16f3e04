/*
 * Query parameters for listing number sources for one doctor, half-day, date and organization. All
 * five fields are required under DefaultGroup.
 */
package io.briletec.modules.opera.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
@ApiModel("获取号源列表参数")
public class GetNumSourceListParam implements Serializable {

	private static final long serialVersionUID = 1L;
	@ApiModelProperty("医生工号")
	@NotBlank(message = "医生工号不能为空", groups = DefaultGroup.class)
	private String doctorCode;
	@ApiModelProperty("1:上午，2:下午")
	@NotNull(message = "上下午不能为空", groups = DefaultGroup.class)
	private Integer morOrAft;
	/**
	 * Only non-blankness is checked; the date format is not validated by these annotations.
	 */
	@ApiModelProperty("搜索日期")
	@NotBlank(message = "搜索日期不能为空", groups = DefaultGroup.class)
	private String searchDate;
	/**
	 * As with morOrAft, only a non-null check applies, so values other than the described 1 and 2
	 * pass validation.
	 */
	@ApiModelProperty("号源标识 1:手术号源 2:检查号源")
	@NotNull(message = "号源标识不能为空", groups = DefaultGroup.class)
	private Integer sourceFlag;
	@ApiModelProperty(value = "机构code", required = true)
	@NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
	private String orgCode;
}
