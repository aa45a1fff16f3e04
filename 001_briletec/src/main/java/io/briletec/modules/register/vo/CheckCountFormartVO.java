/*
 * Holds three exam tallies (finished, unfinished and cancelled) as primitive ints, with equality
 * and hashing over the three numbers in field order. The Swagger annotations describe the model
 * and each field in the generated API docs.
 */
package io.briletec.modules.register.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(value = "检查状态计数")
public class CheckCountFormartVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 完成数量
     */
    @ApiModelProperty(value = "完成数量")
    private int finishCount;

    /**
     * 未完成数量
     */
    @ApiModelProperty(value = "未完成数量")
    private int unFinishCount;

    /**
     * 取消数量
     */
    @ApiModelProperty(value = "取消数量")
    private int cancelCount;

    @Override
    public String toString() {
        return "CheckCountFormartVO(finishCount=" + this.getFinishCount() + ", unFinishCount=" + this.getUnFinishCount() + ", cancelCount=" + this.getCancelCount() + ")";
    }

    /**
     * The fields are int, so a count that was never set reads as 0 rather than null.
     */
    public int getFinishCount() {
        return this.finishCount;
    }

    public int getUnFinishCount() {
        return this.unFinishCount;
    }

    public int getCancelCount() {
        return this.cancelCount;
    }

    public void setFinishCount(final int finishCount) {
        this.finishCount = finishCount;
    }

    public void setUnFinishCount(final int unFinishCount) {
        this.unFinishCount = unFinishCount;
    }

    public void setCancelCount(final int cancelCount) {
        this.cancelCount = cancelCount;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CheckCountFormartVO)) return false;
        CheckCountFormartVO other = (CheckCountFormartVO) o;
        if (!other.canEqual(this)) return false;
        // Primitive ints compare with != directly, so unlike the boxed fields of the other view
        // objects no null branch is needed.
        if (this.getFinishCount() != other.getFinishCount()) return false;
        if (this.getUnFinishCount() != other.getUnFinishCount()) return false;
        if (this.getCancelCount() != other.getCancelCount()) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CheckCountFormartVO;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        // For example, counts 2, 1 and 0 give 1*59+2=61, then 61*59+1=3600, then 3600*59+0=212400.
        // Very large counts wrap silently in int arithmetic, which does no harm to a hash.
        result = result * PRIME + this.getFinishCount();
        result = result * PRIME + this.getUnFinishCount();
        result = result * PRIME + this.getCancelCount();
        return result;
    }
}
