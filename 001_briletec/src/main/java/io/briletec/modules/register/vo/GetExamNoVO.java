/*
 * Pairs an exam number string with an exam modality string as a serializable bean. Both start
 * null, are set independently, and together decide equality, hash and the printed form.
 */
package io.briletec.modules.register.vo;

import java.io.Serializable;

public class GetExamNoVO implements Serializable{

	private static final long serialVersionUID = 1L;

	private String examNo;

    private String examModality;

    public String getExamNo() {
        return this.examNo;
    }

    public String getExamModality() {
        return this.examModality;
    }

    public void setExamNo(final String examNo) {
        this.examNo = examNo;
    }

    public void setExamModality(final String examModality) {
        this.examModality = examModality;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GetExamNoVO)) return false;
        final GetExamNoVO other = (GetExamNoVO) o;
        // The other object's canEqual is checked so that a subclass overriding it can decline
        // equality symmetrically.
        if (!other.canEqual((Object) this)) return false;
        final java.lang.Object this$examNo = this.getExamNo();
        final java.lang.Object other$examNo = other.getExamNo();
        // Strings compare by content. Two null values count as equal; a null and a non-null do
        // not.
        if (this$examNo == null ? other$examNo != null : !this$examNo.equals(other$examNo)) return false;
        final java.lang.Object this$examModality = this.getExamModality();
        final java.lang.Object other$examModality = other.getExamModality();
        if (this$examModality == null ? other$examModality != null : !this$examModality.equals(other$examModality))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof GetExamNoVO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $examNo = this.getExamNo();
        // With both fields null the hash is 1*59+43=102, then 102*59+43=6061. A set field adds its
        // String hash in place of 43.
        result = result * PRIME + ($examNo == null ? 43 : $examNo.hashCode());
        final java.lang.Object $examModality = this.getExamModality();
        result = result * PRIME + ($examModality == null ? 43 : $examModality.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, so an unset instance shows both fields as null.
        return "GetExamNoVO(examNo=" + this.getExamNo() + ", examModality=" + this.getExamModality() + ")";
    }
}
