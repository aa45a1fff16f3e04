/*
 * Groups one examination item, identified by examineCode and examineItem, with its list of
 * WeekInfoVO entries as a serializable schedule bean documented by Swagger annotations. The list
 * starts empty and is reached through getWeekInfo and setWeekInfo. Equals, hashCode and toString
 * read the three fields through their getters in the same order.
 */
package io.briletec.modules.register.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ApiModel(value = "检查项目预约日程VO")
public class ExamineOrderScheduleVO implements Serializable{
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "检查code")
    private String examineCode;
    @ApiModelProperty(value = "检查名称")
    private String examineItem;
    @ApiModelProperty(value = "一周的日程内容")
    private List<WeekInfoVO> weekInfo = new ArrayList<>();

    public ExamineOrderScheduleVO() {
    }

    public String getExamineCode() {
        return this.examineCode;
    }

    public String getExamineItem() {
        return this.examineItem;
    }

    /**
     * Returns the stored list itself, so callers adding weeks through it change this object's
     * equality and hash.
     */
    public List<WeekInfoVO> getWeekInfo() {
        return this.weekInfo;
    }

    public void setExamineCode(final String examineCode) {
        this.examineCode = examineCode;
    }

    public void setExamineItem(final String examineItem) {
        this.examineItem = examineItem;
    }

    /**
     * Stores the caller's list reference unchanged; null is accepted and is later treated as a
     * null field by equals and hashCode.
     */
    public void setWeekInfo(final List<WeekInfoVO> weekInfo) {
        this.weekInfo = weekInfo;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ExamineOrderScheduleVO)) return false;
        final ExamineOrderScheduleVO other = (ExamineOrderScheduleVO) o;
        // Consulting the other object's canEqual keeps equals symmetric when a subclass narrows
        // what it will equal.
        if (!other.canEqual((Object) this)) return false;
        // Each field is compared null-safely: two nulls match, one null does not, and otherwise
        // String or List equals decides. List.equals compares elements pairwise in order.
        final java.lang.Object this$examineCode = this.getExamineCode();
        final java.lang.Object other$examineCode = other.getExamineCode();
        if (this$examineCode == null ? other$examineCode != null : !this$examineCode.equals(other$examineCode))
            return false;
        final java.lang.Object this$examineItem = this.getExamineItem();
        final java.lang.Object other$examineItem = other.getExamineItem();
        if (this$examineItem == null ? other$examineItem != null : !this$examineItem.equals(other$examineItem))
            return false;
        final java.lang.Object this$weekInfo = this.getWeekInfo();
        final java.lang.Object other$weekInfo = other.getWeekInfo();
        if (this$weekInfo == null ? other$weekInfo != null : !this$weekInfo.equals(other$weekInfo)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ExamineOrderScheduleVO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $examineCode = this.getExamineCode();
        // With both strings null and the empty list, the hash runs 1*59+43=102, then
        // 102*59+43=6061, then 6061*59+1=357600.
        result = result * PRIME + ($examineCode == null ? 43 : $examineCode.hashCode());
        final java.lang.Object $examineItem = this.getExamineItem();
        result = result * PRIME + ($examineItem == null ? 43 : $examineItem.hashCode());
        final java.lang.Object $weekInfo = this.getWeekInfo();
        result = result * PRIME + ($weekInfo == null ? 43 : $weekInfo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ExamineOrderScheduleVO(examineCode=" + this.getExamineCode() + ", examineItem=" + this.getExamineItem() + ", weekInfo=" + this.getWeekInfo() + ")";
    }
}
