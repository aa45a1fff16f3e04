/*
 * Pairs one exam status code with the number of exams in that status. Both are boxed Integers, so
 * either can be null, and equals and hashCode cover both values.
 */
package io.briletec.modules.register.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(value = "检查状态计数")
public class CheckCountVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 *  检查状态 -1:已取消，0：未完成，1：已完成
	 */
	@ApiModelProperty(value = "检查状态 -1:已取消，0：未完成，1：已完成")
	private Integer isFinish;

	/**
	 *  数量
	 */
	@ApiModelProperty(value = "数量")
	private Integer checkCount;

	@Override
	public String toString() {
		return "CheckCountVO(isFinish=" + this.getIsFinish() + ", checkCount=" + this.getCheckCount() + ")";
	}

	/**
	 * Returns the raw code. The field comment gives -1 for cancelled, 0 for unfinished and 1 for
	 * finished, but nothing in this class rejects other values.
	 */
	public Integer getIsFinish() {
		return this.isFinish;
	}

        public Integer getCheckCount() {
		return this.checkCount;
	}

        public void setIsFinish(final Integer isFinish) {
		this.isFinish = isFinish;
	}

        public void setCheckCount(final Integer checkCount) {
		this.checkCount = checkCount;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof CheckCountVO)) return false;
		CheckCountVO other = (CheckCountVO) o;
		if (!other.canEqual(this)) return false;
		Object this$isFinish = this.getIsFinish();
		Object other$isFinish = other.getIsFinish();
		// Integer.equals compares values, so two separately boxed counts of the same number are
		// equal even outside the small-integer cache.
		if (this$isFinish == null ? other$isFinish != null : !this$isFinish.equals(other$isFinish)) return false;
		Object this$checkCount = this.getCheckCount();
		Object other$checkCount = other.getCheckCount();
		if (this$checkCount == null ? other$checkCount != null : !this$checkCount.equals(other$checkCount)) return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof CheckCountVO;
	}

	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $isFinish = this.getIsFinish();
		// Integer.hashCode is the value itself, so status 1 with count 5 hashes to
		// (1*59+1)*59+5=3545; a null field adds 43 instead.
		result = result * PRIME + ($isFinish == null ? 43 : $isFinish.hashCode());
		Object $checkCount = this.getCheckCount();
		result = result * PRIME + ($checkCount == null ? 43 : $checkCount.hashCode());
		return result;
	}
}
