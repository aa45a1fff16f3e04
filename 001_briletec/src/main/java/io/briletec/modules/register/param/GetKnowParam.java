/*
 * Carries one standard code as a serializable request parameter, with Swagger annotations for the
 * generated API description; equality, hashing and the text form all depend on that single field.
 */
package io.briletec.modules.register.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(value = "获取知识参数")
public class GetKnowParam implements Serializable {
	private static final long serialVersionUID = 1L;
	@ApiModelProperty(value = "标准名称code")
	private String standardCode;

	public String getStandardCode() {
		return standardCode;
	}
	public void setStandardCode(String standardCode) {
		this.standardCode = standardCode;
	}

	/**
	 * Equal when both codes are null or String.equals matches them; canEqual is asked of the other
	 * object, so a subclass that narrows canEqual refuses equality in both directions.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof GetKnowParam)) return false;
		GetKnowParam other = (GetKnowParam) o;
		if (!other.canEqual((Object) this)) return false;
		Object this$standardCode = this.getStandardCode();
		Object other$standardCode = other.getStandardCode();
		if (this$standardCode == null ? other$standardCode != null : !this$standardCode.equals(other$standardCode))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof GetKnowParam;
	}

	/**
	 * Seeds 1 and adds the code's hash times 59, with 43 standing in for null, so a null code
	 * gives 1*59+43 = 102 and equal objects always hash alike.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		Object $standardCode = this.getStandardCode();
		result = result * PRIME + ($standardCode == null ? 43 : $standardCode.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "GetKnowParam(standardCode=" + this.getStandardCode() + ")";
	}
}
