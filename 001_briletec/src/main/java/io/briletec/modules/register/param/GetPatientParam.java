/*
 * Serializable request parameter for looking up a registered patient by patient id, ID number or
 * outpatient number within an organisation. Only orgCode carries @NotBlank, so a Bean Validation
 * pass accepts a request in which all three identifiers are null. Equality, hashing and the text
 * form are built from the four fields in declaration order.
 */
package io.briletec.modules.register.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@ApiModel(value = "获取登记患者参数")
public class GetPatientParam implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * patientId, patientIdNumber and mzNumber are each optional; no constraint here requires at
	 * least one of them to be present.
	 */
	@ApiModelProperty(value = "病历号")
	private String patientId;
	@ApiModelProperty(value = "身份证")
	private String patientIdNumber;
	@ApiModelProperty(value = "机构code")
	@NotBlank(message = "机构code不能为空")
	private String orgCode;
	@ApiModelProperty(value = "门诊号")
	private String mzNumber;

	public String getPatientId() {
		return patientId;
	}

	public String getPatientIdNumber() {
		return patientIdNumber;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public String getMzNumber() {
		return mzNumber;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public void setPatientIdNumber(String patientIdNumber) {
		this.patientIdNumber = patientIdNumber;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public void setMzNumber(String mzNumber) {
		this.mzNumber = mzNumber;
	}

	/**
	 * Compares patientId, patientIdNumber, orgCode and mzNumber in that order, stopping at the
	 * first mismatch; null equals only null.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof GetPatientParam)) return false;
		GetPatientParam other = (GetPatientParam) o;
		if (!other.canEqual((Object) this)) return false;
		Object this$patientId = this.getPatientId();
		Object other$patientId = other.getPatientId();
		if (this$patientId == null ? other$patientId != null : !this$patientId.equals(other$patientId)) return false;
		Object this$patientIdNumber = this.getPatientIdNumber();
		Object other$patientIdNumber = other.getPatientIdNumber();
		if (this$patientIdNumber == null ? other$patientIdNumber != null : !this$patientIdNumber.equals(other$patientIdNumber))
			return false;
		Object this$orgCode = this.getOrgCode();
		Object other$orgCode = other.getOrgCode();
		if (this$orgCode == null ? other$orgCode != null : !this$orgCode.equals(other$orgCode)) return false;
		Object this$mzNumber = this.getMzNumber();
		Object other$mzNumber = other.getMzNumber();
		if (this$mzNumber == null ? other$mzNumber != null : !this$mzNumber.equals(other$mzNumber)) return false;
		return true;
	}

	/**
	 * Lets a subclass that overrides this decline equality with a plain GetPatientParam in both
	 * directions.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof GetPatientParam;
	}

	/**
	 * With all four fields null the steps give 102, 6061, 357642 and finally 357642*59+43 =
	 * 21100921; a non-null String adds its own hash in place of 43.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		Object $patientId = this.getPatientId();
		result = result * PRIME + ($patientId == null ? 43 : $patientId.hashCode());
		Object $patientIdNumber = this.getPatientIdNumber();
		result = result * PRIME + ($patientIdNumber == null ? 43 : $patientIdNumber.hashCode());
		Object $orgCode = this.getOrgCode();
		result = result * PRIME + ($orgCode == null ? 43 : $orgCode.hashCode());
		Object $mzNumber = this.getMzNumber();
		result = result * PRIME + ($mzNumber == null ? 43 : $mzNumber.hashCode());
		return result;
	}

	/**
	 * Prints all four fields as they are held, with null shown as the text null.
	 */
	@Override
	public String toString() {
		return "GetPatientParam(patientId=" + this.getPatientId() + ", patientIdNumber=" + this.getPatientIdNumber() + ", orgCode=" + this.getOrgCode() + ", mzNumber=" + this.getMzNumber() + ")";
	}
}
