/*
 * Paged query parameters for registration records: PageParam supplies the paging part and this
 * class adds nine filter fields, among them an organisation code, patient id and name, a date
 * range, an exam item code and the szm, sqksCode and sqysName fields. orgCode alone is constrained
 * (@NotBlank); the other eight may be null once validation passes. equals, hashCode and toString
 * use only these nine fields in declaration order.
 */
package io.briletec.modules.register.param;

import io.briletec.common.param.PageParam;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

@ApiModel(value = "获取登记分页参数")
public class GetRegisterPageParam extends PageParam {
	@ApiModelProperty(value = "机构code", required = true)
	@NotBlank(message = "机构code不能为空")
	private String orgCode;
	@ApiModelProperty(value = "病历号")
	private String patientId;
	/**
	 * Free text with no length, case or pattern constraint.
	 */
	@ApiModelProperty(value = "首字母")
	private String szm;
	/**
	 * Both dates are Strings with no format or order check, so either may be absent or the begin
	 * date may follow the end date.
	 */
	@ApiModelProperty(value = "开始日期")
	private String beginDate;
	@ApiModelProperty(value = "结束日期")
	private String endDate;
	/**
	 * This property is named examItemCode, while GetOrderPatientPageParam names its examine code
	 * examineCode, so code that copies values between the two classes must map these fields by
	 * hand.
	 */
	@ApiModelProperty(value = "检查项目code")
	private String examItemCode;
	@ApiModelProperty(value = "申请科室code")
	private String sqksCode;
	@ApiModelProperty(value = "申请医生姓名")
	private String sqysName;
	@ApiModelProperty(value = "姓名")
	private String patientName;

	public String getOrgCode() {
		return orgCode;
	}

	public String getPatientId() {
		return patientId;
	}

	public String getSzm() {
		return szm;
	}

	public String getBeginDate() {
		return beginDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getExamItemCode() {
		return examItemCode;
	}

	public String getSqksCode() {
		return sqksCode;
	}

	public String getSqysName() {
		return sqysName;
	}

	public String getPatientName() {
		return patientName;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public void setSzm(String szm) {
		this.szm = szm;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setExamItemCode(String examItemCode) {
		this.examItemCode = examItemCode;
	}

	public void setSqksCode(String sqksCode) {
		this.sqksCode = sqksCode;
	}

	public void setSqysName(String sqysName) {
		this.sqysName = sqysName;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	/**
	 * Compares the nine fields in declaration order and returns false at the first difference,
	 * null matching only null. PageParam state is not compared, so two requests with the same
	 * filters are equal whatever their inherited paging values.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof GetRegisterPageParam)) return false;
		GetRegisterPageParam other = (GetRegisterPageParam) o;
		if (!other.canEqual((Object) this)) return false;
		Object this$orgCode = this.getOrgCode();
		Object other$orgCode = other.getOrgCode();
		if (this$orgCode == null ? other$orgCode != null : !this$orgCode.equals(other$orgCode)) return false;
		Object this$patientId = this.getPatientId();
		Object other$patientId = other.getPatientId();
		if (this$patientId == null ? other$patientId != null : !this$patientId.equals(other$patientId)) return false;
		Object this$szm = this.getSzm();
		Object other$szm = other.getSzm();
		if (this$szm == null ? other$szm != null : !this$szm.equals(other$szm)) return false;
		Object this$beginDate = this.getBeginDate();
		Object other$beginDate = other.getBeginDate();
		if (this$beginDate == null ? other$beginDate != null : !this$beginDate.equals(other$beginDate)) return false;
		Object this$endDate = this.getEndDate();
		Object other$endDate = other.getEndDate();
		if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate)) return false;
		Object this$examItemCode = this.getExamItemCode();
		Object other$examItemCode = other.getExamItemCode();
		if (this$examItemCode == null ? other$examItemCode != null : !this$examItemCode.equals(other$examItemCode))
			return false;
		Object this$sqksCode = this.getSqksCode();
		Object other$sqksCode = other.getSqksCode();
		if (this$sqksCode == null ? other$sqksCode != null : !this$sqksCode.equals(other$sqksCode)) return false;
		Object this$sqysName = this.getSqysName();
		Object other$sqysName = other.getSqysName();
		if (this$sqysName == null ? other$sqysName != null : !this$sqysName.equals(other$sqysName)) return false;
		Object this$patientName = this.getPatientName();
		Object other$patientName = other.getPatientName();
		if (this$patientName == null ? other$patientName != null : !this$patientName.equals(other$patientName))
			return false;
		return true;
	}

	/**
	 * Checked on the other object so that equality stays symmetric if a subclass overrides it.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof GetRegisterPageParam;
	}

	/**
	 * Nine rounds of result*59 plus the field hash (43 for null) in wrapping int arithmetic; with
	 * every field null the sum wraps at the sixth field, is -506892431 after the eighth and ends
	 * at 158117686, so the result can be negative part way or at the end.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		Object $orgCode = this.getOrgCode();
		result = result * PRIME + ($orgCode == null ? 43 : $orgCode.hashCode());
		Object $patientId = this.getPatientId();
		result = result * PRIME + ($patientId == null ? 43 : $patientId.hashCode());
		Object $szm = this.getSzm();
		result = result * PRIME + ($szm == null ? 43 : $szm.hashCode());
		Object $beginDate = this.getBeginDate();
		result = result * PRIME + ($beginDate == null ? 43 : $beginDate.hashCode());
		Object $endDate = this.getEndDate();
		result = result * PRIME + ($endDate == null ? 43 : $endDate.hashCode());
		Object $examItemCode = this.getExamItemCode();
		result = result * PRIME + ($examItemCode == null ? 43 : $examItemCode.hashCode());
		Object $sqksCode = this.getSqksCode();
		result = result * PRIME + ($sqksCode == null ? 43 : $sqksCode.hashCode());
		Object $sqysName = this.getSqysName();
		result = result * PRIME + ($sqysName == null ? 43 : $sqysName.hashCode());
		Object $patientName = this.getPatientName();
		result = result * PRIME + ($patientName == null ? 43 : $patientName.hashCode());
		return result;
	}

	/**
	 * Prints the nine declared fields in declaration order; PageParam's fields are not included.
	 */
	@Override
	public String toString() {
		return "GetRegisterPageParam(orgCode=" + this.getOrgCode() + ", patientId=" + this.getPatientId() + ", szm=" + this.getSzm() + ", beginDate=" + this.getBeginDate() + ", endDate=" + this.getEndDate() + ", examItemCode=" + this.getExamItemCode() + ", sqksCode=" + this.getSqksCode() + ", sqysName=" + this.getSqysName() + ", patientName=" + this.getPatientName() + ")";
	}
}
