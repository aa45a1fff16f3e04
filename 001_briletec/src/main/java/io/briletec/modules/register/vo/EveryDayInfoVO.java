/*
 * Holds one day's booking figures for a schedule: two counters, numSourceTotal and orderNum, and a
 * list of PatientOrderVO entries, as a serializable bean that Swagger annotations describe in the
 * API docs. Equals, hashCode and toString all read the three fields through their getters, in the
 * same order.
 */
package io.briletec.modules.register.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ApiModel(value = "日程中一天的工作内容")
public class EveryDayInfoVO implements Serializable{

    private static final long serialVersionUID = 1L;
    /**
     * Both counters start at 0 and the list starts empty, so a new instance reports zeros and an
     * empty list until a setter replaces them, possibly with null.
     */
    @ApiModelProperty(value = "号源总数")
    private Integer numSourceTotal = 0;
    @ApiModelProperty(value = "预约总数")
    private Integer orderNum = 0;
    @ApiModelProperty(value = "患者预约列表")
    private List<PatientOrderVO> scheduledPatients = new ArrayList<>();

    public EveryDayInfoVO() {
    }

    public Integer getNumSourceTotal() {
        return this.numSourceTotal;
    }

    public Integer getOrderNum() {
        return this.orderNum;
    }

    /**
     * Returns the stored list itself, not a copy, so adding patients through it changes this
     * object's equals and hashCode results.
     */
    public List<PatientOrderVO> getScheduledPatients() {
        return this.scheduledPatients;
    }

    public void setNumSourceTotal(final Integer numSourceTotal) {
        this.numSourceTotal = numSourceTotal;
    }

    public void setOrderNum(final Integer orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Keeps the caller's list reference as given; null is accepted and is later compared and
     * hashed as null.
     */
    public void setScheduledPatients(final List<PatientOrderVO> scheduledPatients) {
        this.scheduledPatients = scheduledPatients;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof EveryDayInfoVO)) return false;
        final EveryDayInfoVO other = (EveryDayInfoVO) o;
        // The other object's canEqual is asked so that a subclass overriding it can refuse
        // equality, which keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual((Object) this)) return false;
        final java.lang.Object this$numSourceTotal = this.getNumSourceTotal();
        final java.lang.Object other$numSourceTotal = other.getNumSourceTotal();
        if (this$numSourceTotal == null ? other$numSourceTotal != null : !this$numSourceTotal.equals(other$numSourceTotal))
            return false;
        final java.lang.Object this$orderNum = this.getOrderNum();
        final java.lang.Object other$orderNum = other.getOrderNum();
        if (this$orderNum == null ? other$orderNum != null : !this$orderNum.equals(other$orderNum)) return false;
        final java.lang.Object this$scheduledPatients = this.getScheduledPatients();
        final java.lang.Object other$scheduledPatients = other.getScheduledPatients();
        if (this$scheduledPatients == null ? other$scheduledPatients != null : !this$scheduledPatients.equals(other$scheduledPatients))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof EveryDayInfoVO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $numSourceTotal = this.getNumSourceTotal();
        // Each step multiplies by 59 and adds the field's hash, or 43 for null. A new instance
        // gives 0, 0 and 1 for the empty ArrayList, so the result runs 59, then 3481, then 205380.
        result = result * PRIME + ($numSourceTotal == null ? 43 : $numSourceTotal.hashCode());
        final java.lang.Object $orderNum = this.getOrderNum();
        result = result * PRIME + ($orderNum == null ? 43 : $orderNum.hashCode());
        final java.lang.Object $scheduledPatients = this.getScheduledPatients();
        result = result * PRIME + ($scheduledPatients == null ? 43 : $scheduledPatients.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "EveryDayInfoVO(numSourceTotal=" + this.getNumSourceTotal() + ", orderNum=" + this.getOrderNum() + ", scheduledPatients=" + this.getScheduledPatients() + ")";
    }
}
