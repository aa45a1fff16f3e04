/*
 * Paged query parameters: PageParam supplies the paging part and this class adds the filters,
 * namely an organisation code, patient id and name, a begin and end date, and an examine item's
 * code and name. Only orgCode is constrained (@NotBlank), so every other filter may be null when
 * validation passes. equals, hashCode and toString work over the seven declared fields alone and
 * never consult PageParam.
 */
package io.briletec.modules.register.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

@ApiModel(value = "获取预约分页参数")
public class GetOrderPatientPageParam extends PageParam {
	@ApiModelProperty(value = "机构code", required = true)
	@NotBlank(message = "机构code不能为空")
	private String orgCode;
	@ApiModelProperty(value = "病历号")
	private String patientId;
	@ApiModelProperty(value = "姓名")
	private String patientName;
	/**
	 * Both dates are plain Strings with no format or order check, so a begin date later than the
	 * end date passes this class unchanged.
	 */
	@ApiModelProperty(value = "开始日期")
	private String beginDate;
	@ApiModelProperty(value = "结束日期")
	private String endDate;
	/**
	 * The examine code and the examine name are set independently; nothing here keeps them
	 * consistent with each other.
	 */
	@ApiModelProperty(value = "检查项目code")
	private String examineCode;
	@ApiModelProperty(value = "检查项目名称")
	private String examineItem;

	public String getOrgCode() {
		return orgCode;
	}

	public String getPatientId() {
		return patientId;
	}

	public String getPatientName() {
		return patientName;
	}

	public String getBeginDate() {
		return beginDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getExamineCode() {
		return examineCode;
	}

	public String getExamineItem() {
		return examineItem;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setExamineCode(String examineCode) {
		this.examineCode = examineCode;
	}

	public void setExamineItem(String examineItem) {
		this.examineItem = examineItem;
	}

	/**
	 * Compares the seven filters in declaration order, returning false at the first difference,
	 * null matching only null. Whatever PageParam holds takes no part, so requests with the same
	 * filters compare equal even if their inherited paging state differs.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof GetOrderPatientPageParam)) return false;
		GetOrderPatientPageParam other = (GetOrderPatientPageParam) o;
		if (!other.canEqual((Object) this)) return false;
		Object this$orgCode = this.getOrgCode();
		Object other$orgCode = other.getOrgCode();
		if (this$orgCode == null ? other$orgCode != null : !this$orgCode.equals(other$orgCode)) return false;
		Object this$patientId = this.getPatientId();
		Object other$patientId = other.getPatientId();
		if (this$patientId == null ? other$patientId != null : !this$patientId.equals(other$patientId)) return false;
		Object this$patientName = this.getPatientName();
		Object other$patientName = other.getPatientName();
		if (this$patientName == null ? other$patientName != null : !this$patientName.equals(other$patientName))
			return false;
		Object this$beginDate = this.getBeginDate();
		Object other$beginDate = other.getBeginDate();
		if (this$beginDate == null ? other$beginDate != null : !this$beginDate.equals(other$beginDate)) return false;
		Object this$endDate = this.getEndDate();
		Object other$endDate = other.getEndDate();
		if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate)) return false;
		Object this$examineCode = this.getExamineCode();
		Object other$examineCode = other.getExamineCode();
		if (this$examineCode == null ? other$examineCode != null : !this$examineCode.equals(other$examineCode))
			return false;
		Object this$examineItem = this.getExamineItem();
		Object other$examineItem = other.getExamineItem();
		if (this$examineItem == null ? other$examineItem != null : !this$examineItem.equals(other$examineItem))
			return false;
		return true;
	}

	/**
	 * Checked on the other object so that equality stays symmetric if a subclass overrides it.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof GetOrderPatientPageParam;
	}

	/**
	 * Each step is result*59 plus the field hash (43 for null) in int arithmetic, which wraps on
	 * overflow; with all seven null the sum passes Integer.MAX_VALUE at the sixth field
	 * (1244954382*59+43) and wraps to 437864549, ending at 64204658.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		Object $orgCode = this.getOrgCode();
		result = result * PRIME + ($orgCode == null ? 43 : $orgCode.hashCode());
		Object $patientId = this.getPatientId();
		result = result * PRIME + ($patientId == null ? 43 : $patientId.hashCode());
		Object $patientName = this.getPatientName();
		result = result * PRIME + ($patientName == null ? 43 : $patientName.hashCode());
		Object $beginDate = this.getBeginDate();
		result = result * PRIME + ($beginDate == null ? 43 : $beginDate.hashCode());
		Object $endDate = this.getEndDate();
		result = result * PRIME + ($endDate == null ? 43 : $endDate.hashCode());
		Object $examineCode = this.getExamineCode();
		result = result * PRIME + ($examineCode == null ? 43 : $examineCode.hashCode());
		Object $examineItem = this.getExamineItem();
		result = result * PRIME + ($examineItem == null ? 43 : $examineItem.hashCode());
		return result;
	}

	/**
	 * Lists the seven declared fields in order; PageParam's fields do not appear.
	 */
	@Override
	public String toString() {
		return "GetOrderPatientPageParam(orgCode=" + this.getOrgCode() + ", patientId=" + this.getPatientId() + ", patientName=" + this.getPatientName() + ", beginDate=" + this.getBeginDate() + ", endDate=" + this.getEndDate() + ", examineCode=" + this.getExamineCode() + ", examineItem=" + this.getExamineItem() + ")";
	}
}
