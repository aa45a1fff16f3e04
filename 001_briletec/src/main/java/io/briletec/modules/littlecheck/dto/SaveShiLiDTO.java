/*
 * Carries one ShiLi save request: identifiers (examNo, risNo, patientId and three visit numbers),
 * patient details, device details, six per-eye results held as Strings, the examiner, the date,
 * and the organisation and department codes. Only patientId is marked @NotBlank, so every other
 * field may arrive null or blank. The class is a mutable bean of 22 fields, and equals, hashCode
 * and toString each walk all 22 in declaration order.
 */
package io.briletec.modules.littlecheck.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;

@ApiModel("保存视力数据DTO")
public class SaveShiLiDTO implements Serializable {
    /**
     * A fixed serialization ID keeps serialized instances readable across recompiles while the
     * fields stay compatible. java.util.Date is Serializable, so createDate serializes along with
     * the Strings.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Neither examNo nor risNo is required or validated. Either may be null, and equals treats two
     * nulls as equal.
     */
    @ApiModelProperty("检查号")
    private String examNo;
    @ApiModelProperty("登记号")
    private String risNo;
    @ApiModelProperty(
            value = "病历号",
            required = true
    )
    @NotBlank(
            message = "病历号不能为空"
    )
    private String patientId;
    /**
     * Free text with no format check; its Swagger label reads 身份证 (identity card).
     */
    @ApiModelProperty("身份证")
    private String patientIdNumber;
    /**
     * The patient detail fields are plain Strings with no coding or length rules here.
     */
    @ApiModelProperty("患者姓名")
    private String patientName;
    @ApiModelProperty("患者性别")
    private String patientSex;
    /**
     * Held as a String rather than a Date, so no date parsing or format check happens here and the
     * client's text is kept as sent.
     */
    @ApiModelProperty("患者生日")
    private String patientBob;
    /**
     * deviceId and deviceModel are unchecked Strings, and nothing here ties the model to the
     * device id.
     */
    @ApiModelProperty("设备id")
    private String deviceId;
    @ApiModelProperty("患者生日")
    private String deviceModel;
    /**
     * The six result fields below are Strings, so the DTO stores the readings exactly as sent,
     * with no numeric parsing or range check. Their Swagger labels mark the Od suffix as the right
     * eye and Os as the left, and the ly, dj and sj pairs each follow that split.
     */
    @ApiModelProperty("裸眼右眼")
    private String lyOd;
    @ApiModelProperty("戴镜右眼")
    private String djOd;
    @ApiModelProperty("裸眼左眼")
    private String lyOs;
    @ApiModelProperty("戴镜左眼")
    private String djOs;
    /**
     * Follows the same per-eye String pattern as the pairs above. Either eye may be null, and
     * equals compares each eye separately.
     */
    @ApiModelProperty("色觉右眼")
    private String sjOd;
    @ApiModelProperty("色觉左眼")
    private String sjOs;
    @ApiModelProperty("检查者")
    private String createUserName;
    /**
     * This is the only field that is not a String. java.util.Date is mutable, and the getter and
     * setter hand over the stored reference without copying, so changing a Date returned by the
     * getter also changes this object and its hash code.
     */
    @ApiModelProperty("检查日期")
    private Date createDate;
    @ApiModelProperty("机构code")
    private String orgCode;
    /**
     * Three optional visit identifiers. None is required, so a request may carry any subset of
     * them.
     */
    @ApiModelProperty("就诊号")
    private String jzNumber;
    @ApiModelProperty("门诊号")
    private String mzNumber;
    @ApiModelProperty("住院号")
    private String zyNumber;
    private String deptCode;

    /**
     * The no-argument constructor lets frameworks such as JSON deserializers create an empty
     * instance and fill it through the setters.
     */
    public SaveShiLiDTO() {
    }

    /**
     * The getters return the stored values directly. equals, hashCode and toString read fields
     * through these getters, so overriding a getter in a subclass changes their results too.
     */
    public String getExamNo() {
        return this.examNo;
    }

    public String getRisNo() {
        return this.risNo;
    }

    public String getPatientId() {
        return this.patientId;
    }

    public String getPatientIdNumber() {
        return this.patientIdNumber;
    }

    public String getPatientName() {
        return this.patientName;
    }

    public String getPatientSex() {
        return this.patientSex;
    }

    public String getPatientBob() {
        return this.patientBob;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceModel() {
        return this.deviceModel;
    }

    public String getLyOd() {
        return this.lyOd;
    }

    public String getDjOd() {
        return this.djOd;
    }

    public String getLyOs() {
        return this.lyOs;
    }

    public String getDjOs() {
        return this.djOs;
    }

    public String getSjOd() {
        return this.sjOd;
    }

    public String getSjOs() {
        return this.sjOs;
    }

    public String getCreateUserName() {
        return this.createUserName;
    }

    public Date getCreateDate() {
        return this.createDate;
    }

    public String getOrgCode() {
        return this.orgCode;
    }

    public String getJzNumber() {
        return this.jzNumber;
    }

    public String getMzNumber() {
        return this.mzNumber;
    }

    public String getZyNumber() {
        return this.zyNumber;
    }

    public String getDeptCode() {
        return this.deptCode;
    }

    /**
     * The setters assign without checking or trimming, and the validation annotations are not
     * consulted here.
     */
    public void setExamNo(final String examNo) {
        this.examNo = examNo;
    }

    public void setRisNo(final String risNo) {
        this.risNo = risNo;
    }

    public void setPatientId(final String patientId) {
        this.patientId = patientId;
    }

    public void setPatientIdNumber(final String patientIdNumber) {
        this.patientIdNumber = patientIdNumber;
    }

    public void setPatientName(final String patientName) {
        this.patientName = patientName;
    }

    public void setPatientSex(final String patientSex) {
        this.patientSex = patientSex;
    }

    public void setPatientBob(final String patientBob) {
        this.patientBob = patientBob;
    }

    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(final String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setLyOd(final String lyOd) {
        this.lyOd = lyOd;
    }

    public void setDjOd(final String djOd) {
        this.djOd = djOd;
    }

    public void setLyOs(final String lyOs) {
        this.lyOs = lyOs;
    }

    public void setDjOs(final String djOs) {
        this.djOs = djOs;
    }

    public void setSjOd(final String sjOd) {
        this.sjOd = sjOd;
    }

    public void setSjOs(final String sjOs) {
        this.sjOs = sjOs;
    }

    public void setCreateUserName(final String createUserName) {
        this.createUserName = createUserName;
    }

    public void setCreateDate(final Date createDate) {
        this.createDate = createDate;
    }

    public void setOrgCode(final String orgCode) {
        this.orgCode = orgCode;
    }

    public void setJzNumber(final String jzNumber) {
        this.jzNumber = jzNumber;
    }

    public void setMzNumber(final String mzNumber) {
        this.mzNumber = mzNumber;
    }

    public void setZyNumber(final String zyNumber) {
        this.zyNumber = zyNumber;
    }

    public void setDeptCode(final String deptCode) {
        this.deptCode = deptCode;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SaveShiLiDTO)) {
            return false;
        }
        SaveShiLiDTO other = (SaveShiLiDTO) o;
        // other.canEqual(this) lets a subclass that overrides canEqual refuse equality with a
        // plain SaveShiLiDTO, which keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) {
            return false;
        }
        Object this$examNo = this.getExamNo();
        Object other$examNo = other.getExamNo();
        if (this$examNo == null ? other$examNo != null : !this$examNo.equals(other$examNo)) {
            return false;
        }
        Object this$risNo = this.getRisNo();
        Object other$risNo = other.getRisNo();
        if (this$risNo == null ? other$risNo != null : !this$risNo.equals(other$risNo)) {
            return false;
        }
        Object this$patientId = this.getPatientId();
        Object other$patientId = other.getPatientId();
        if (this$patientId == null ? other$patientId != null : !this$patientId.equals(other$patientId)) {
            return false;
        }
        Object this$patientIdNumber = this.getPatientIdNumber();
        Object other$patientIdNumber = other.getPatientIdNumber();
        if (this$patientIdNumber == null ? other$patientIdNumber != null : !this$patientIdNumber.equals(other$patientIdNumber)) {
            return false;
        }
        Object this$patientName = this.getPatientName();
        Object other$patientName = other.getPatientName();
        if (this$patientName == null ? other$patientName != null : !this$patientName.equals(other$patientName)) {
            return false;
        }
        Object this$patientSex = this.getPatientSex();
        Object other$patientSex = other.getPatientSex();
        if (this$patientSex == null ? other$patientSex != null : !this$patientSex.equals(other$patientSex)) {
            return false;
        }
        Object this$patientBob = this.getPatientBob();
        Object other$patientBob = other.getPatientBob();
        if (this$patientBob == null ? other$patientBob != null : !this$patientBob.equals(other$patientBob)) {
            return false;
        }
        Object this$deviceId = this.getDeviceId();
        Object other$deviceId = other.getDeviceId();
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) {
            return false;
        }
        Object this$deviceModel = this.getDeviceModel();
        Object other$deviceModel = other.getDeviceModel();
        if (this$deviceModel == null ? other$deviceModel != null : !this$deviceModel.equals(other$deviceModel)) {
            return false;
        }
        Object this$lyOd = this.getLyOd();
        Object other$lyOd = other.getLyOd();
        if (this$lyOd == null ? other$lyOd != null : !this$lyOd.equals(other$lyOd)) {
            return false;
        }
        Object this$djOd = this.getDjOd();
        Object other$djOd = other.getDjOd();
        if (this$djOd == null ? other$djOd != null : !this$djOd.equals(other$djOd)) {
            return false;
        }
        Object this$lyOs = this.getLyOs();
        Object other$lyOs = other.getLyOs();
        if (this$lyOs == null ? other$lyOs != null : !this$lyOs.equals(other$lyOs)) {
            return false;
        }
        Object this$djOs = this.getDjOs();
        Object other$djOs = other.getDjOs();
        if (this$djOs == null ? other$djOs != null : !this$djOs.equals(other$djOs)) {
            return false;
        }
        Object this$sjOd = this.getSjOd();
        Object other$sjOd = other.getSjOd();
        if (this$sjOd == null ? other$sjOd != null : !this$sjOd.equals(other$sjOd)) {
            return false;
        }
        Object this$sjOs = this.getSjOs();
        Object other$sjOs = other.getSjOs();
        if (this$sjOs == null ? other$sjOs != null : !this$sjOs.equals(other$sjOs)) {
            return false;
        }
        Object this$createUserName = this.getCreateUserName();
        Object other$createUserName = other.getCreateUserName();
        if (this$createUserName == null ? other$createUserName != null : !this$createUserName.equals(other$createUserName)) {
            return false;
        }
        Object this$createDate = this.getCreateDate();
        Object other$createDate = other.getCreateDate();
        // Date.equals compares millisecond timestamps, so two separately created Dates for the
        // same instant count as equal.
        if (this$createDate == null ? other$createDate != null : !this$createDate.equals(other$createDate)) {
            return false;
        }
        Object this$orgCode = this.getOrgCode();
        Object other$orgCode = other.getOrgCode();
        if (this$orgCode == null ? other$orgCode != null : !this$orgCode.equals(other$orgCode)) {
            return false;
        }
        Object this$jzNumber = this.getJzNumber();
        Object other$jzNumber = other.getJzNumber();
        if (this$jzNumber == null ? other$jzNumber != null : !this$jzNumber.equals(other$jzNumber)) {
            return false;
        }
        Object this$mzNumber = this.getMzNumber();
        Object other$mzNumber = other.getMzNumber();
        if (this$mzNumber == null ? other$mzNumber != null : !this$mzNumber.equals(other$mzNumber)) {
            return false;
        }
        Object this$zyNumber = this.getZyNumber();
        Object other$zyNumber = other.getZyNumber();
        if (this$zyNumber == null ? other$zyNumber != null : !this$zyNumber.equals(other$zyNumber)) {
            return false;
        }
        Object this$deptCode = this.getDeptCode();
        Object other$deptCode = other.getDeptCode();
        if (this$deptCode == null ? other$deptCode != null : !this$deptCode.equals(other$deptCode)) {
            return false;
        }
        return true;
    }

    /**
     * Any SaveShiLiDTO or subclass instance passes. A subclass that adds fields should override
     * this so that equals stays symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SaveShiLiDTO;
    }

    @Override
    public int hashCode() {
        // Folds every field into result as result * 59 plus the field's hash, using 43 for null.
        // With the first five fields null the steps are 102, 6061, 357642, 21100921 and
        // 1244954382. The sixth multiplication already exceeds the int range and wraps silently;
        // that is harmless because only agreement with equals matters.
        final int PRIME = 59;
        int result = 1;
        Object $examNo = this.getExamNo();
        result = result * PRIME + ($examNo == null ? 43 : $examNo.hashCode());
        Object $risNo = this.getRisNo();
        result = result * PRIME + ($risNo == null ? 43 : $risNo.hashCode());
        Object $patientId = this.getPatientId();
        result = result * PRIME + ($patientId == null ? 43 : $patientId.hashCode());
        Object $patientIdNumber = this.getPatientIdNumber();
        result = result * PRIME + ($patientIdNumber == null ? 43 : $patientIdNumber.hashCode());
        Object $patientName = this.getPatientName();
        result = result * PRIME + ($patientName == null ? 43 : $patientName.hashCode());
        Object $patientSex = this.getPatientSex();
        result = result * PRIME + ($patientSex == null ? 43 : $patientSex.hashCode());
        Object $patientBob = this.getPatientBob();
        result = result * PRIME + ($patientBob == null ? 43 : $patientBob.hashCode());
        Object $deviceId = this.getDeviceId();
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        Object $deviceModel = this.getDeviceModel();
        result = result * PRIME + ($deviceModel == null ? 43 : $deviceModel.hashCode());
        Object $lyOd = this.getLyOd();
        result = result * PRIME + ($lyOd == null ? 43 : $lyOd.hashCode());
        Object $djOd = this.getDjOd();
        result = result * PRIME + ($djOd == null ? 43 : $djOd.hashCode());
        Object $lyOs = this.getLyOs();
        result = result * PRIME + ($lyOs == null ? 43 : $lyOs.hashCode());
        Object $djOs = this.getDjOs();
        result = result * PRIME + ($djOs == null ? 43 : $djOs.hashCode());
        Object $sjOd = this.getSjOd();
        result = result * PRIME + ($sjOd == null ? 43 : $sjOd.hashCode());
        Object $sjOs = this.getSjOs();
        result = result * PRIME + ($sjOs == null ? 43 : $sjOs.hashCode());
        Object $createUserName = this.getCreateUserName();
        result = result * PRIME + ($createUserName == null ? 43 : $createUserName.hashCode());
        Object $createDate = this.getCreateDate();
        // Date.hashCode depends on the stored time. If createDate is changed after this object is
        // placed in a HashSet or used as a HashMap key, lookups there no longer find it.
        result = result * PRIME + ($createDate == null ? 43 : $createDate.hashCode());
        Object $orgCode = this.getOrgCode();
        result = result * PRIME + ($orgCode == null ? 43 : $orgCode.hashCode());
        Object $jzNumber = this.getJzNumber();
        result = result * PRIME + ($jzNumber == null ? 43 : $jzNumber.hashCode());
        Object $mzNumber = this.getMzNumber();
        result = result * PRIME + ($mzNumber == null ? 43 : $mzNumber.hashCode());
        Object $zyNumber = this.getZyNumber();
        result = result * PRIME + ($zyNumber == null ? 43 : $zyNumber.hashCode());
        Object $deptCode = this.getDeptCode();
        result = result * PRIME + ($deptCode == null ? 43 : $deptCode.hashCode());
        return result;
    }

    /**
     * Concatenates all 22 fields in declaration order. Null fields print as "null", and createDate
     * prints through Date.toString in the JVM default time zone.
     */
    public String toString() {
        return "SaveShiLiDTO(examNo=" + this.getExamNo() + ", risNo=" + this.getRisNo() + ", patientId=" + this.getPatientId() + ", patientIdNumber=" + this.getPatientIdNumber() + ", patientName=" + this.getPatientName() + ", patientSex=" + this.getPatientSex() + ", patientBob=" + this.getPatientBob() + ", deviceId=" + this.getDeviceId() + ", deviceModel=" + this.getDeviceModel() + ", lyOd=" + this.getLyOd() + ", djOd=" + this.getDjOd() + ", lyOs=" + this.getLyOs() + ", djOs=" + this.getDjOs() + ", sjOd=" + this.getSjOd() + ", sjOs=" + this.getSjOs() + ", createUserName=" + this.getCreateUserName() + ", createDate=" + this.getCreateDate() + ", orgCode=" + this.getOrgCode() + ", jzNumber=" + this.getJzNumber() + ", mzNumber=" + this.getMzNumber() + ", zyNumber=" + this.getZyNumber() + ", deptCode=" + this.getDeptCode() + ")";
    }
}
