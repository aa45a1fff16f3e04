/*
 * Holds a patient's name, id, sex and birth date, with the birth date as a Date. Instances compare
 * and hash by all four values, read through the getters in declaration order.
 */
package io.briletec.modules.register.vo;

import java.io.Serializable;
import java.util.Date;

public class CreateDcmXmlPatientVO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     *患者姓名
     */
    private String patientName;
    /**
     *住院号
     */
    private String patientId;
    /**
     *性别：男、女
     */
    private String patientSex;
    /**
     *出生日期
     */
    private Date patientBirthday;

    public String getPatientName() {
        return this.patientName;
    }

    public String getPatientId() {
        return this.patientId;
    }

    public String getPatientSex() {
        return this.patientSex;
    }

    /**
     * Returns the stored Date reference, so a caller that changes it alters this object's equality
     * and hash, even while the object sits in a hash-based collection.
     */
    public Date getPatientBirthday() {
        return this.patientBirthday;
    }

    public void setPatientName(final String patientName) {
        this.patientName = patientName;
    }

    public void setPatientId(final String patientId) {
        this.patientId = patientId;
    }

    /**
     * The field comment expects the words for male or female, but any string, including null, is
     * stored as given.
     */
    public void setPatientSex(final String patientSex) {
        this.patientSex = patientSex;
    }

    public void setPatientBirthday(final Date patientBirthday) {
        this.patientBirthday = patientBirthday;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CreateDcmXmlPatientVO)) return false;
        CreateDcmXmlPatientVO other = (CreateDcmXmlPatientVO) o;
        if (!other.canEqual(this)) return false;
        Object this$patientName = this.getPatientName();
        Object other$patientName = other.getPatientName();
        if (this$patientName == null ? other$patientName != null : !this$patientName.equals(other$patientName))
            return false;
        Object this$patientId = this.getPatientId();
        Object other$patientId = other.getPatientId();
        if (this$patientId == null ? other$patientId != null : !this$patientId.equals(other$patientId))
            return false;
        Object this$patientSex = this.getPatientSex();
        Object other$patientSex = other.getPatientSex();
        if (this$patientSex == null ? other$patientSex != null : !this$patientSex.equals(other$patientSex))
            return false;
        Object this$patientBirthday = this.getPatientBirthday();
        Object other$patientBirthday = other.getPatientBirthday();
        // Date.equals compares millisecond instants, so two birthdays on the same calendar day but
        // at different times of day are unequal.
        if (this$patientBirthday == null ? other$patientBirthday != null : !this$patientBirthday.equals(other$patientBirthday))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CreateDcmXmlPatientVO;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $patientName = this.getPatientName();
        result = result * PRIME + ($patientName == null ? 43 : $patientName.hashCode());
        Object $patientId = this.getPatientId();
        result = result * PRIME + ($patientId == null ? 43 : $patientId.hashCode());
        Object $patientSex = this.getPatientSex();
        result = result * PRIME + ($patientSex == null ? 43 : $patientSex.hashCode());
        Object $patientBirthday = this.getPatientBirthday();
        // Date.hashCode comes from the millisecond value, so equal instants always hash alike.
        // Null fields add 43 after each multiplication by 59.
        result = result * PRIME + ($patientBirthday == null ? 43 : $patientBirthday.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The birthday is printed through Date.toString, which uses the JVM's default time zone,
        // so the text can differ between servers even where equality does not.
        return "CreateDcmXmlPatientVO(patientName=" + this.getPatientName() + ", patientId=" + this.getPatientId() + ", patientSex=" + this.getPatientSex() + ", patientBirthday=" + this.getPatientBirthday() + ")";
    }
}
