/*
 * Holds the single required risNo for a registration-detail lookup, with value equality and
 * hashing over that one field.
 */
package io.briletec.modules.register.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 获取登记详情
 *
 */
@ApiModel("获取登记详情")
public class GetExamInfoParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The constraint has no groups attribute, so it belongs to the Default group. Validating with
     * Default checks it, while a call naming only DefaultGroup skips it unless that group extends
     * Default.
     */
    @ApiModelProperty("开单号")
    @NotBlank(message = "开单号不能为空")
    private String risNo;

    public String getRisNo() {
        return risNo;
    }

    public void setRisNo(String risNo) {
        this.risNo = risNo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetExamInfoParam)) return false;
        final GetExamInfoParam other = (GetExamInfoParam) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$risNo = this.getRisNo();
        final Object other$risNo = other.getRisNo();
        if (this$risNo == null ? other$risNo != null : !this$risNo.equals(other$risNo)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof GetExamInfoParam;
    }

    /**
     * With a single field the result is 59 plus the field's hash. A null risNo gives 59 + 43 =
     * 102, and risNo "A" (hash 65) gives 124.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $risNo = this.getRisNo();
        result = result * PRIME + ($risNo == null ? 43 : $risNo.hashCode());
        return result;
    }

    public String toString() {
        return "GetExamInfoParam(risNo=" + this.getRisNo() + ")";
    }
}
