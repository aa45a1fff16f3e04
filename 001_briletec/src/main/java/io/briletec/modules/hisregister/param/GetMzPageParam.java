/*
 * Holds the filters for a paged outpatient list, on top of PageParam's paging fields. It has the
 * same fields as the first-visit list parameters plus the isCz flag, and none of them is
 * validated.
 */
package io.briletec.modules.hisregister.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 门诊患者列表参数
 * </p>
 */
@Data
@ApiModel(value = "门诊患者列表参数")
public class GetMzPageParam extends PageParam {

	@ApiModelProperty(value = "机构code")
	private String orgCode;

	private String patientId;

	private String patientName;

	private String doctorCode;

	private String doctorName;

	@ApiModelProperty(value = "开始时间")
	private String beginDate;

	@ApiModelProperty(value = "结束时间")
	private String endDate;

	private String fcBeginDate;

	private String fcEndDate;

	/**
	 * This is an Integer rather than a boolean, so it can also be null. The values it accepts are
	 * not fixed here.
	 */
	@ApiModelProperty(value = "是否查初诊列表")
	private Integer isCz;

	@ApiModelProperty(value = "是否核查")
	private Integer isHc;
	
	private String mzNumber;
	
	private String szm;
}
