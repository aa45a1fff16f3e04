/*
 * Groups three exam descriptors: the exam type, the exam item name and the standard English item
 * name. The class has only accessors and value-based equals, hashCode and toString, and it holds
 * no patient data.
 */
package io.briletec.modules.register.vo;

import java.io.Serializable;

public class CreateDcmXmlModalityVO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     *检查类型
     */
    private String examModality;

    /**
     *	检查名称
     */
    private String examineItem;

    /**
     * 标准检查项目英文名
     */
    private String standardJcEnName;

    /**
     * The getters return the stored strings unchanged, and none of the three fields is checked for
     * null or blank.
     */
    public String getExamModality() {
        return this.examModality;
    }

    public String getExamineItem() {
        return this.examineItem;
    }

    public String getStandardJcEnName() {
        return this.standardJcEnName;
    }

    public void setExamModality(final String examModality) {
        this.examModality = examModality;
    }

    public void setExamineItem(final String examineItem) {
        this.examineItem = examineItem;
    }

    public void setStandardJcEnName(final String standardJcEnName) {
        this.standardJcEnName = standardJcEnName;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CreateDcmXmlModalityVO)) return false;
        CreateDcmXmlModalityVO other = (CreateDcmXmlModalityVO) o;
        // canEqual is asked on the other object, so a subclass that overrides it cannot end up
        // equal to a plain instance in one direction only.
        if (!other.canEqual(this)) return false;
        Object this$examModality = this.getExamModality();
        Object other$examModality = other.getExamModality();
        if (this$examModality == null ? other$examModality != null : !this$examModality.equals(other$examModality)) return false;
        Object this$examineItem = this.getExamineItem();
        Object other$examineItem = other.getExamineItem();
        if (this$examineItem == null ? other$examineItem != null : !this$examineItem.equals(other$examineItem)) return false;
        Object this$standardJcEnName = this.getStandardJcEnName();
        Object other$standardJcEnName = other.getStandardJcEnName();
        // String equality is exact and case-sensitive, so names that differ only in case or in
        // surrounding spaces make the objects unequal.
        if (this$standardJcEnName == null ? other$standardJcEnName != null : !this$standardJcEnName.equals(other$standardJcEnName))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CreateDcmXmlModalityVO;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $examModality = this.getExamModality();
        // With all three fields null the hash runs 1*59+43=102, then 102*59+43=6061, then
        // 6061*59+43=357642. A non-null string adds its String.hashCode in place of 43.
        result = result * PRIME + ($examModality == null ? 43 : $examModality.hashCode());
        Object $examineItem = this.getExamineItem();
        result = result * PRIME + ($examineItem == null ? 43 : $examineItem.hashCode());
        Object $standardJcEnName = this.getStandardJcEnName();
        result = result * PRIME + ($standardJcEnName == null ? 43 : $standardJcEnName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CreateDcmXmlModalityVO(examModality=" + this.getExamModality() + ", examineItem=" + this.getExamineItem() + ", standardJcEnName=" + this.getStandardJcEnName() + ")";
    }
}
