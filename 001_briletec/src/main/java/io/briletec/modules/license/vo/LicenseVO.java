/*
 * Carries the result of a license-code check together with device information. It is built through
 * its setters and read through its getters. equals and hashCode both cover all seven fields with
 * null-safe checks, so two instances that are equal always share a hash code. canEqual keeps
 * equality symmetric when a subclass narrows which objects it accepts.
 */
package io.briletec.modules.license.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * <p>
 * 获取设备信息、检验结果对象
 * </p>
 */
@ApiModel(value = "授权码检验结果DTO")
public class LicenseVO implements Serializable {

	/**
	 * The version is pinned at 1, so a serialized form stays readable while the class remains
	 * compatible, instead of failing on a computed ID mismatch.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed like the other numeric fields, so it stays null until its setter is called, and
	 * equals, hashCode and toString all handle that null.
	 */
	private Integer licenseType;

	private String computerCode;

	@ApiModelProperty(value = "检验结果，-100授权码不存在，-1授权码错误，-2授权码过期，0：正常，1：有效期小于60天")
	private Integer checkFlag;

	private String message;

	private Integer syDays;

	private String sqDate;

	private Integer sqNum;

	public Integer getLicenseType() {
		return licenseType;
	}

	public String getComputerCode() {
		return computerCode;
	}

	public Integer getCheckFlag() {
		return checkFlag;
	}

	public String getMessage() {
		return message;
	}

	public Integer getSyDays() {
		return syDays;
	}

	public String getSqDate() {
		return sqDate;
	}

	public Integer getSqNum() {
		return sqNum;
	}

	public void setLicenseType(Integer licenseType) {
		this.licenseType = licenseType;
	}

	public void setComputerCode(String computerCode) {
		this.computerCode = computerCode;
	}

	public void setCheckFlag(Integer checkFlag) {
		this.checkFlag = checkFlag;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSyDays(Integer syDays) {
		this.syDays = syDays;
	}

	public void setSqDate(String sqDate) {
		this.sqDate = sqDate;
	}

	public void setSqNum(Integer sqNum) {
		this.sqNum = sqNum;
	}

	@Override
	public boolean equals(final Object o) {
		// Identity shortcut: an instance is equal to itself without any field comparison.
		if (o == this) return true;
		// instanceof is false for null, so a null argument or an unrelated type returns false
		// here.
		if (!(o instanceof LicenseVO)) return false;
		final LicenseVO other = (LicenseVO) o;
		// Asking the other object's canEqual keeps the relation symmetric: a subclass that refuses
		// plain LicenseVO instances makes the comparison false in both directions.
		if (!other.canEqual(this)) return false;
		final Object this$licenseType = this.getLicenseType();
		final Object other$licenseType = other.getLicenseType();
		// Null-safe comparison used for every field: two nulls match, null against a value does
		// not, and otherwise the field's own equals decides.
		if (this$licenseType == null ? other$licenseType != null : !this$licenseType.equals(other$licenseType))
			return false;
		final Object this$computerCode = this.getComputerCode();
		final Object other$computerCode = other.getComputerCode();
		if (this$computerCode == null ? other$computerCode != null : !this$computerCode.equals(other$computerCode))
			return false;
		final Object this$checkFlag = this.getCheckFlag();
		final Object other$checkFlag = other.getCheckFlag();
		if (this$checkFlag == null ? other$checkFlag != null : !this$checkFlag.equals(other$checkFlag))
			return false;
		final Object this$message = this.getMessage();
		final Object other$message = other.getMessage();
		if (this$message == null ? other$message != null : !this$message.equals(other$message)) return false;
		final Object this$syDays = this.getSyDays();
		final Object other$syDays = other.getSyDays();
		if (this$syDays == null ? other$syDays != null : !this$syDays.equals(other$syDays)) return false;
		final Object this$sqDate = this.getSqDate();
		final Object other$sqDate = other.getSqDate();
		if (this$sqDate == null ? other$sqDate != null : !this$sqDate.equals(other$sqDate)) return false;
		final Object this$sqNum = this.getSqNum();
		final Object other$sqNum = other.getSqNum();
		if (this$sqNum == null ? other$sqNum != null : !this$sqNum.equals(other$sqNum)) return false;
		// Reached only when all seven fields matched.
		return true;
	}

	/**
	 * Subclasses that add state can override this to reject plain LicenseVO instances, so that
	 * equals stays symmetric.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof LicenseVO;
	}

	@Override
	public int hashCode() {
		// Starts at 1, then for each field multiplies by 59 and adds the field's hash, or 43 when
		// it is null. With every field null the first step gives 1*59+43=102 and the second
		// 102*59+43=6061. Multiplication overflow simply wraps in int arithmetic.
		final int PRIME = 59;
		int result = 1;
		final Object $licenseType = this.getLicenseType();
		result = result * PRIME + ($licenseType == null ? 43 : $licenseType.hashCode());
		final Object $computerCode = this.getComputerCode();
		result = result * PRIME + ($computerCode == null ? 43 : $computerCode.hashCode());
		final Object $checkFlag = this.getCheckFlag();
		result = result * PRIME + ($checkFlag == null ? 43 : $checkFlag.hashCode());
		final Object $message = this.getMessage();
		result = result * PRIME + ($message == null ? 43 : $message.hashCode());
		final Object $syDays = this.getSyDays();
		result = result * PRIME + ($syDays == null ? 43 : $syDays.hashCode());
		final Object $sqDate = this.getSqDate();
		result = result * PRIME + ($sqDate == null ? 43 : $sqDate.hashCode());
		final Object $sqNum = this.getSqNum();
		result = result * PRIME + ($sqNum == null ? 43 : $sqNum.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Null fields print as "null". The computer code and message appear verbatim in the
		// output.
		return "LicenseVO(licenseType=" + this.getLicenseType() + ", computerCode=" + this.getComputerCode() + ", checkFlag=" + this.getCheckFlag() + ", message=" + this.getMessage() + ", syDays=" + this.getSyDays() + ", sqDate=" + this.getSqDate() + ", sqNum=" + this.getSqNum() + ")";
	}
}
