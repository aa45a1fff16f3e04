/*
 * Request parameter object that adds an organisation code, an appointment date and an examine code
 * to the date search fields inherited from SearchDateParam. orgCode and examineCode carry
 * @NotBlank, so a Bean Validation pass, when the caller runs one, rejects null, empty or
 * whitespace-only values for them. appointmentDate has no constraint. equals, hashCode and
 * toString use only the three fields declared here.
 */
package io.briletec.modules.register.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@ApiModel(value = "获取预约号源param")
public class GetOrderListParam extends SearchDateParam implements Serializable {
	private static final long serialVersionUID = 1L;
	@ApiModelProperty(value = "机构code", required = true)
	@NotBlank(message = "机构code不能为空")
	private String orgCode;
	/**
	 * Kept as a plain String with no constraint, so neither its presence nor its date format is
	 * checked by this class.
	 */
	@ApiModelProperty("检查时间")
	private String appointmentDate;
	@ApiModelProperty("检查项code")
	@NotBlank(message = "检查项code")
	private String examineCode;

	public String getOrgCode() {
		return orgCode;
	}

	public String getAppointmentDate() {
		return appointmentDate;
	}

	public String getExamineCode() {
		return examineCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public void setAppointmentDate(String appointmentDate) {
		this.appointmentDate = appointmentDate;
	}

	public void setExamineCode(String examineCode) {
		this.examineCode = examineCode;
	}

	/**
	 * Compares orgCode, appointmentDate and examineCode in that order and returns false at the
	 * first mismatch, where null matches only null. State inherited from SearchDateParam takes no
	 * part, so two params that differ only there compare equal.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof GetOrderListParam)) return false;
		GetOrderListParam other = (GetOrderListParam) o;
		if (!other.canEqual((Object) this)) return false;
		Object this$orgCode = this.getOrgCode();
		Object other$orgCode = other.getOrgCode();
		if (this$orgCode == null ? other$orgCode != null : !this$orgCode.equals(other$orgCode)) return false;
		Object this$appointmentDate = this.getAppointmentDate();
		Object other$appointmentDate = other.getAppointmentDate();
		if (this$appointmentDate == null ? other$appointmentDate != null : !this$appointmentDate.equals(other$appointmentDate))
			return false;
		Object this$examineCode = this.getExamineCode();
		Object other$examineCode = other.getExamineCode();
		if (this$examineCode == null ? other$examineCode != null : !this$examineCode.equals(other$examineCode))
			return false;
		return true;
	}

	/**
	 * Lets a subclass that overrides this refuse equality with this class, keeping equals
	 * symmetric.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof GetOrderListParam;
	}

	/**
	 * Folds the three fields in declaration order as result*59 plus the field hash, using 43 for
	 * null; with all three null: 1*59+43 = 102, 102*59+43 = 6061, 6061*59+43 = 357642.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		Object $orgCode = this.getOrgCode();
		result = result * PRIME + ($orgCode == null ? 43 : $orgCode.hashCode());
		Object $appointmentDate = this.getAppointmentDate();
		result = result * PRIME + ($appointmentDate == null ? 43 : $appointmentDate.hashCode());
		Object $examineCode = this.getExamineCode();
		result = result * PRIME + ($examineCode == null ? 43 : $examineCode.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "GetOrderListParam(orgCode=" + this.getOrgCode() + ", appointmentDate=" + this.getAppointmentDate() + ", examineCode=" + this.getExamineCode() + ")";
	}
}
