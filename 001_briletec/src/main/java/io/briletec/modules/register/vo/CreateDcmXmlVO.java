/*
 * Collects, as flat strings, the values the class comment says are saved into a generated Dcm
 * file: exam number, patient name, id, sex and birthday, modality, exam item, organisation name
 * and device id. It overlaps the separate patient and modality objects but keeps the birthday as
 * text rather than a Date, so the date arrives here already formatted. Equality and hashing cover
 * all nine fields in declaration order.
 */
package io.briletec.modules.register.vo;

import java.io.Serializable;

/**
 * 生成Dcm文件 用于转存要素
 *
 */
public class CreateDcmXmlVO implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized forms compatible across recompiles, but changing a
     * field's type can still break deserialization of older data.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 检查号
     *
     **/
    private String examNo;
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
    private String patientBirthday;
    /**
     *检查类型
     */
    private String examModality;

    /**
     *	检查名称
     */
    private String examineItem;

    /**
     *医院名称
     */
    private String orgName;

    /**
     *设备号
     **/
    private String deviceId;

    /**
     * All nine getters return the stored string as is. No default, trimming or validation is
     * applied anywhere in this class.
     */
    public String getExamNo() {
        return this.examNo;
    }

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
     * Unlike the Date in CreateDcmXmlPatientVO, this is a String in whatever format the caller
     * set. Equality therefore compares text, not instants, so the same day written two ways makes
     * two objects unequal.
     */
    public String getPatientBirthday() {
        return this.patientBirthday;
    }

    public String getExamModality() {
        return this.examModality;
    }

    public String getExamineItem() {
        return this.examineItem;
    }

    public String getOrgName() {
        return this.orgName;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setExamNo(final String examNo) {
        this.examNo = examNo;
    }

    public void setPatientName(final String patientName) {
        this.patientName = patientName;
    }

    public void setPatientId(final String patientId) {
        this.patientId = patientId;
    }

    public void setPatientSex(final String patientSex) {
        this.patientSex = patientSex;
    }

    /**
     * Accepts any text or null without parsing, so nothing here guarantees the value is a valid
     * date.
     */
    public void setPatientBirthday(final String patientBirthday) {
        this.patientBirthday = patientBirthday;
    }

    public void setExamModality(final String examModality) {
        this.examModality = examModality;
    }

    public void setExamineItem(final String examineItem) {
        this.examineItem = examineItem;
    }

    public void setOrgName(final String orgName) {
        this.orgName = orgName;
    }

    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CreateDcmXmlVO)) return false;
        CreateDcmXmlVO other = (CreateDcmXmlVO) o;
        // The reversed canEqual call lets a subclass that overrides it refuse equality with a base
        // instance, which keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) return false;
        Object this$examNo = this.getExamNo();
        Object other$examNo = other.getExamNo();
        // Fields are compared one at a time and the first mismatch returns false, so records with
        // different examNo values stop at this first check.
        if (this$examNo == null ? other$examNo != null : !this$examNo.equals(other$examNo)) return false;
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
        if (this$patientBirthday == null ? other$patientBirthday != null : !this$patientBirthday.equals(other$patientBirthday))
            return false;
        Object this$examModality = this.getExamModality();
        Object other$examModality = other.getExamModality();
        if (this$examModality == null ? other$examModality != null : !this$examModality.equals(other$examModality))
            return false;
        Object this$examineItem = this.getExamineItem();
        Object other$examineItem = other.getExamineItem();
        if (this$examineItem == null ? other$examineItem != null : !this$examineItem.equals(other$examineItem))
            return false;
        Object this$orgName = this.getOrgName();
        Object other$orgName = other.getOrgName();
        if (this$orgName == null ? other$orgName != null : !this$orgName.equals(other$orgName)) return false;
        Object this$deviceId = this.getDeviceId();
        Object other$deviceId = other.getDeviceId();
        // Reaching this last check means the first eight fields already matched under null-safe
        // String.equals, where two nulls count as equal.
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CreateDcmXmlVO;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $examNo = this.getExamNo();
        // The hash starts at 1, and before each field is added it is multiplied by 59; the field
        // adds its hash, or 43 when null. With all nine fields null the value reaches 1244954382
        // after the fifth field and wraps past Integer.MAX_VALUE on the sixth, which is harmless
        // for hashing.
        result = result * PRIME + ($examNo == null ? 43 : $examNo.hashCode());
        Object $patientName = this.getPatientName();
        result = result * PRIME + ($patientName == null ? 43 : $patientName.hashCode());
        Object $patientId = this.getPatientId();
        result = result * PRIME + ($patientId == null ? 43 : $patientId.hashCode());
        Object $patientSex = this.getPatientSex();
        result = result * PRIME + ($patientSex == null ? 43 : $patientSex.hashCode());
        Object $patientBirthday = this.getPatientBirthday();
        result = result * PRIME + ($patientBirthday == null ? 43 : $patientBirthday.hashCode());
        Object $examModality = this.getExamModality();
        result = result * PRIME + ($examModality == null ? 43 : $examModality.hashCode());
        Object $examineItem = this.getExamineItem();
        result = result * PRIME + ($examineItem == null ? 43 : $examineItem.hashCode());
        Object $orgName = this.getOrgName();
        result = result * PRIME + ($orgName == null ? 43 : $orgName.hashCode());
        Object $deviceId = this.getDeviceId();
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The concatenation calls each getter, so null fields print as the word null rather than
        // throwing.
        return "CreateDcmXmlVO(examNo=" + this.getExamNo() + ", patientName=" + this.getPatientName() + ", patientId=" + this.getPatientId() + ", patientSex=" + this.getPatientSex() + ", patientBirthday=" + this.getPatientBirthday() + ", examModality=" + this.getExamModality() + ", examineItem=" + this.getExamineItem() + ", orgName=" + this.getOrgName() + ", deviceId=" + this.getDeviceId() + ")";
    }
}
