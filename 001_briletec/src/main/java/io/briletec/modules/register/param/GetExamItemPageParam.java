/*
 * Carries the search filters for a paged list of exam items, adding patient, date, doctor, status,
 * organization, device and payment fields to whatever PageParam provides. Of the fields declared
 * here, only orgCode carries a constraint, and only under DefaultGroup; every other filter may be
 * null. equals, hashCode and toString work over the fields declared here and never call the
 * superclass, so PageParam state takes no part in them.
 */
package io.briletec.modules.register.param;

import io.briletec.common.param.PageParam;
import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;

/**
 * 获取检查项目分页参数
 *
 */
@ApiModel(value="获取检查项目分页参数")
public class GetExamItemPageParam extends PageParam {
    @ApiModelProperty(value="病历号")
    private String patientId;

    @ApiModelProperty(value="姓名")
    private String patientName;

    @ApiModelProperty(value="首字母")
    private String szm;

    /**
     * beginDate and endDate are free-form Strings. No format, and no ordering between the two, is
     * checked here, so an end before the start passes through unchanged.
     */
    @ApiModelProperty(value="开始时间")
    private String beginDate;

    @ApiModelProperty(value="结束时间")
    private String endDate;

    /**
     * This holds a list of codes rather than a single one. equals and hashCode use the list's own
     * element-by-element, order-sensitive comparison, so [a, b] and [b, a] make different
     * requests.
     */
    @ApiModelProperty(value="检查项目code")
    private List<String> examItemCode;

    @ApiModelProperty(value="申请医生姓名")
    private String sqysName;

    @ApiModelProperty(value="检查医生姓名")
    private String jcysName;

    /**
     * This is an Integer while payState is a String, so the status arrives as a number and the
     * payment state as text.
     */
    @ApiModelProperty(value="检查状态")
    private Integer examStatus;

    /**
     * This is the only constraint in this class. It is skipped unless validation names
     * DefaultGroup or a group extending it, so a request without orgCode passes a Default-only
     * check.
     */
    @ApiModelProperty(value="机构id")
    @NotBlank(message="机构code不能为空", groups = {DefaultGroup.class})
    private String orgCode;

    @ApiModelProperty(value="设备id")
    private String deviceId;

    @ApiModelProperty(value="门诊号")
    private String mzNumber;

    @ApiModelProperty(value="缴费状态")
    private String payState;

    public String getPatientId() {
        return this.patientId;
    }

    public String getPatientName() {
        return this.patientName;
    }

    public String getSzm() {
        return this.szm;
    }

    public String getBeginDate() {
        return this.beginDate;
    }

    public String getEndDate() {
        return this.endDate;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this request.
     */
    public List<String> getExamItemCode() {
        return this.examItemCode;
    }

    public String getSqysName() {
        return this.sqysName;
    }

    public String getJcysName() {
        return this.jcysName;
    }

    public Integer getExamStatus() {
        return this.examStatus;
    }

    public String getOrgCode() {
        return this.orgCode;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getMzNumber() {
        return this.mzNumber;
    }

    public String getPayState() {
        return this.payState;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setSzm(String szm) {
        this.szm = szm;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Stores the caller's list reference as given. Later changes to that list alter this object's
     * equality and hash, which matters if the object already sits in a hash-based collection.
     */
    public void setExamItemCode(List<String> examItemCode) {
        this.examItemCode = examItemCode;
    }

    public void setSqysName(String sqysName) {
        this.sqysName = sqysName;
    }

    public void setJcysName(String jcysName) {
        this.jcysName = jcysName;
    }

    public void setExamStatus(Integer examStatus) {
        this.examStatus = examStatus;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMzNumber(String mzNumber) {
        this.mzNumber = mzNumber;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    /**
     * Compares all 13 declared fields through their getters, treating two nulls as a match and a
     * null against a value as a mismatch. There is no super.equals call, so two objects that
     * differ only in what PageParam holds compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetExamItemPageParam)) return false;
        final GetExamItemPageParam other = (GetExamItemPageParam) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$patientId = this.getPatientId();
        final Object other$patientId = other.getPatientId();
        if (this$patientId == null ? other$patientId != null : !this$patientId.equals(other$patientId)) return false;
        final Object this$patientName = this.getPatientName();
        final Object other$patientName = other.getPatientName();
        if (this$patientName == null ? other$patientName != null : !this$patientName.equals(other$patientName))
            return false;
        final Object this$szm = this.getSzm();
        final Object other$szm = other.getSzm();
        if (this$szm == null ? other$szm != null : !this$szm.equals(other$szm)) return false;
        final Object this$beginDate = this.getBeginDate();
        final Object other$beginDate = other.getBeginDate();
        if (this$beginDate == null ? other$beginDate != null : !this$beginDate.equals(other$beginDate)) return false;
        final Object this$endDate = this.getEndDate();
        final Object other$endDate = other.getEndDate();
        if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate)) return false;
        final Object this$examItemCode = this.getExamItemCode();
        final Object other$examItemCode = other.getExamItemCode();
        if (this$examItemCode == null ? other$examItemCode != null : !this$examItemCode.equals(other$examItemCode))
            return false;
        final Object this$sqysName = this.getSqysName();
        final Object other$sqysName = other.getSqysName();
        if (this$sqysName == null ? other$sqysName != null : !this$sqysName.equals(other$sqysName)) return false;
        final Object this$jcysName = this.getJcysName();
        final Object other$jcysName = other.getJcysName();
        if (this$jcysName == null ? other$jcysName != null : !this$jcysName.equals(other$jcysName)) return false;
        final Object this$examStatus = this.getExamStatus();
        final Object other$examStatus = other.getExamStatus();
        if (this$examStatus == null ? other$examStatus != null : !this$examStatus.equals(other$examStatus))
            return false;
        final Object this$orgCode = this.getOrgCode();
        final Object other$orgCode = other.getOrgCode();
        if (this$orgCode == null ? other$orgCode != null : !this$orgCode.equals(other$orgCode)) return false;
        final Object this$deviceId = this.getDeviceId();
        final Object other$deviceId = other.getDeviceId();
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) return false;
        final Object this$mzNumber = this.getMzNumber();
        final Object other$mzNumber = other.getMzNumber();
        if (this$mzNumber == null ? other$mzNumber != null : !this$mzNumber.equals(other$mzNumber)) return false;
        final Object this$payState = this.getPayState();
        final Object other$payState = other.getPayState();
        if (this$payState == null ? other$payState != null : !this$payState.equals(other$payState)) return false;
        return true;
    }

    /**
     * equals asks the other object's canEqual. A subclass that overrides this to test for its own
     * type therefore stops plain instances from equaling subclass instances in either direction.
     */
    protected boolean canEqual(Object other) {
        return other instanceof GetExamItemPageParam;
    }

    /**
     * Applies the same 59/43 fold over the 13 fields, in equals order. PageParam state is left out
     * here just as in equals, which keeps the two methods consistent. With every field null, the
     * value is identical for all instances, so every empty search shares one hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $patientId = this.getPatientId();
        result = result * PRIME + ($patientId == null ? 43 : $patientId.hashCode());
        final Object $patientName = this.getPatientName();
        result = result * PRIME + ($patientName == null ? 43 : $patientName.hashCode());
        final Object $szm = this.getSzm();
        result = result * PRIME + ($szm == null ? 43 : $szm.hashCode());
        final Object $beginDate = this.getBeginDate();
        result = result * PRIME + ($beginDate == null ? 43 : $beginDate.hashCode());
        final Object $endDate = this.getEndDate();
        result = result * PRIME + ($endDate == null ? 43 : $endDate.hashCode());
        final Object $examItemCode = this.getExamItemCode();
        result = result * PRIME + ($examItemCode == null ? 43 : $examItemCode.hashCode());
        final Object $sqysName = this.getSqysName();
        result = result * PRIME + ($sqysName == null ? 43 : $sqysName.hashCode());
        final Object $jcysName = this.getJcysName();
        result = result * PRIME + ($jcysName == null ? 43 : $jcysName.hashCode());
        final Object $examStatus = this.getExamStatus();
        result = result * PRIME + ($examStatus == null ? 43 : $examStatus.hashCode());
        final Object $orgCode = this.getOrgCode();
        result = result * PRIME + ($orgCode == null ? 43 : $orgCode.hashCode());
        final Object $deviceId = this.getDeviceId();
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        final Object $mzNumber = this.getMzNumber();
        result = result * PRIME + ($mzNumber == null ? 43 : $mzNumber.hashCode());
        final Object $payState = this.getPayState();
        result = result * PRIME + ($payState == null ? 43 : $payState.hashCode());
        return result;
    }

    /**
     * Lists only the 13 declared fields, so log output of this object shows none of the values
     * inherited from PageParam.
     */
    public String toString() {
        return "GetExamItemPageParam(patientId=" + this.getPatientId() + ", patientName=" + this.getPatientName() + ", szm=" + this.getSzm() + ", beginDate=" + this.getBeginDate() + ", endDate=" + this.getEndDate() + ", examItemCode=" + this.getExamItemCode() + ", sqysName=" + this.getSqysName() + ", jcysName=" + this.getJcysName() + ", examStatus=" + this.getExamStatus() + ", orgCode=" + this.getOrgCode() + ", deviceId=" + this.getDeviceId() + ", mzNumber=" + this.getMzNumber() + ", payState=" + this.getPayState() + ")";
    }
}
