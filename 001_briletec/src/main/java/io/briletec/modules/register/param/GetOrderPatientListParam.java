/*
 * Request parameter object that adds an organisation code, a half-day selector and an examine code
 * to the date search fields inherited from SearchDateParam. @NotBlank on the two codes and
 * @NotNull on the selector make all three required when Bean Validation runs. equals, hashCode and
 * toString cover only these three declared fields.
 */
package io.briletec.modules.register.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@ApiModel(value = "获取预约的患者列表（日程中的详情）param")
public class GetOrderPatientListParam extends SearchDateParam implements Serializable {
	private static final long serialVersionUID = 1L;
	@ApiModelProperty(value = "机构code", required = true)
	@NotBlank(message = "机构code不能为空")
	private String orgCode;
	/**
	 * Only non-null is enforced; no range constraint holds it to the values 1 and 2 named in its
	 * description, so any integer passes validation.
	 */
	@ApiModelProperty("1上午 2下午")
	@NotNull(message = "1上午 2下午")
	private Integer morOrAft;
	@ApiModelProperty("检查项code")
	@NotBlank(message = "检查项code")
	private String examineCode;

	public String getOrgCode() {
		return orgCode;
	}

	public Integer getMorOrAft() {
		return morOrAft;
	}

	public String getExamineCode() {
		return examineCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public void setMorOrAft(Integer morOrAft) {
		this.morOrAft = morOrAft;
	}

	public void setExamineCode(String examineCode) {
		this.examineCode = examineCode;
	}

	/**
	 * Checks the three fields in order, null matching only null; morOrAft is a boxed Integer, and
	 * Integer.equals compares values, so two separately boxed equal numbers still match.
	 * SearchDateParam state is not compared.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof GetOrderPatientListParam)) return false;
		GetOrderPatientListParam other = (GetOrderPatientListParam) o;
		if (!other.canEqual((Object) this)) return false;
		Object this$orgCode = this.getOrgCode();
		Object other$orgCode = other.getOrgCode();
		if (this$orgCode == null ? other$orgCode != null : !this$orgCode.equals(other$orgCode)) return false;
		Object this$morOrAft = this.getMorOrAft();
		Object other$morOrAft = other.getMorOrAft();
		if (this$morOrAft == null ? other$morOrAft != null : !this$morOrAft.equals(other$morOrAft)) return false;
		Object this$examineCode = this.getExamineCode();
		Object other$examineCode = other.getExamineCode();
		if (this$examineCode == null ? other$examineCode != null : !this$examineCode.equals(other$examineCode))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof GetOrderPatientListParam;
	}

	/**
	 * Integer.hashCode is the value itself; with both codes null and morOrAft 1: 1*59+43 = 102,
	 * 102*59+1 = 6019, 6019*59+43 = 355164.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		Object $orgCode = this.getOrgCode();
		result = result * PRIME + ($orgCode == null ? 43 : $orgCode.hashCode());
		Object $morOrAft = this.getMorOrAft();
		result = result * PRIME + ($morOrAft == null ? 43 : $morOrAft.hashCode());
		Object $examineCode = this.getExamineCode();
		result = result * PRIME + ($examineCode == null ? 43 : $examineCode.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "GetOrderPatientListParam(orgCode=" + this.getOrgCode() + ", morOrAft=" + this.getMorOrAft() + ", examineCode=" + this.getExamineCode() + ")";
	}
}
