/*
 * Carries one record of readings together with patient, visit, device and organization
 * identifiers. It is a plain serializable value object, and every reading is kept as text. Callers
 * fill it through the setters and read it back through the getters. No method converts, validates
 * or derives a value, so whatever string arrives is what gets stored, compared and printed.
 * equals, hashCode and toString walk every instance field in the same declaration order, so two
 * instances are equal only when each field matches exactly or is null on both sides. The swagger
 * annotations attach labels to the generated API model and do not affect behavior.
 */
package io.briletec.modules.littlecheck.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * @desc 验光数据Base
 */
@ApiModel("验光数据DTO")
public class YanGuangBaseDTO implements Serializable {

    /**
     * Fixed at 1 so that serialized streams stay readable after compatible changes such as adding
     * a field. Changing this number makes instances written earlier fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 就诊号（ID）
     */
    @ApiModelProperty("就诊号")
    private String jzNumber;

    /**
     * 门诊号（ID）
     */
    @ApiModelProperty("门诊号")
    private String mzNumber;

    /**
     * 住院号（ID）
     */
    @ApiModelProperty("住院号")
    private String zyNumber;

    /**
     * 检查号（ID）
     */
    @ApiModelProperty("检查号")
    private String examNo;

    /**
     * 登记号（ID）
     */
    @ApiModelProperty("登记号")
    private String risNo;

    /**
     * 病历号（ID）
     */
    @ApiModelProperty("病历号")
    private String patientId;

    /**
     * 患者姓名
     */
    @ApiModelProperty("患者姓名")
    private String patientName;

    /**
     * 患者性别
     */
    @ApiModelProperty("患者性别")
    private String patientSex;

    /**
     * 患者生日
     */
    @ApiModelProperty("患者生日")
    private String patientBob;

    /**
     * 设备id
     */
    @ApiModelProperty("设备id")
    private String deviceId;

    /**
     * 设备品牌型号
     */
    @ApiModelProperty("设备品牌型号")
    private String deviceModel;

    /**
     * 验光类型：电脑验光，主觉验光、综合验光，焦度计
     */
    @ApiModelProperty("验光类型：电脑验光，主觉验光、综合验光，焦度计")
    private String ygType;

    /**
     * 球镜右眼
     */
    @ApiModelProperty("球镜右眼")
    private String sphOd;

    /**
     * 柱镜右眼
     */
    @ApiModelProperty("柱镜右眼")
    private String cylOd;

    /**
     * 轴向右眼
     */
    @ApiModelProperty("轴向右眼")
    private String axOd;

    /**
     * 下加光右眼
     */
    @ApiModelProperty("下加光右眼")
    private String addXjgOd;

    /**
     * 矫正视力右眼
     */
    @ApiModelProperty("矫正视力右眼")
    private String vaOd;

    /**
     * 等效球镜右眼
     */
    @ApiModelProperty("等效球镜右眼")
    private String seOd;

    /**
     * 平坦屈光度power右眼
     */
    @ApiModelProperty("平坦屈光度power右眼")
    private String k1DOd;

    /**
     * 平坦屈光半径radius右眼
     */
    @ApiModelProperty("平坦屈光半径radius右眼")
    private String k1ROd;

    /**
     * 平坦轴向角度右眼
     */
    @ApiModelProperty("平坦轴向角度右眼")
    private String k1AxOd;

    /**
     * 陡峭屈光度power右眼
     */
    @ApiModelProperty("陡峭屈光度power右眼")
    private String k2DOd;

    /**
     * 陡峭屈光半径radius右眼
     */
    @ApiModelProperty("陡峭屈光半径radius右眼")
    private String k2ROd;

    /**
     * 陡峭轴向角度右眼
     */
    @ApiModelProperty("陡峭轴向角度右眼")
    private String k2AxOd;

    /**
     * 平均屈光度power右眼
     */
    @ApiModelProperty("平均屈光度power右眼")
    private String kDAvgOd;

    /**
     * 平均屈光半径radius右眼
     */
    @ApiModelProperty("平均屈光半径radius右眼")
    private String kRAvgOd;

    /**
     * 柱镜屈光度右眼
     */
    @ApiModelProperty("柱镜屈光度右眼")
    private String kCylDOd;

    /**
     * 柱镜轴向右眼
     */
    @ApiModelProperty("柱镜轴向右眼")
    private String kCylAxOd;

    /**
     * 球镜左眼
     */
    @ApiModelProperty("球镜左眼")
    private String sphOs;

    /**
     * 柱镜左眼
     */
    @ApiModelProperty("柱镜左眼")
    private String cylOs;

    /**
     * 轴向左眼
     */
    @ApiModelProperty("轴向左眼")
    private String axOs;

    /**
     * 下加光左眼
     */
    @ApiModelProperty("下加光左眼")
    private String addXjgOs;

    /**
     * 矫正视力左眼
     */
    @ApiModelProperty("矫正视力左眼")
    private String vaOs;

    /**
     * 等效球镜左眼
     */
    @ApiModelProperty("等效球镜左眼")
    private String seOs;

    /**
     * 平坦屈光度power左眼
     */
    @ApiModelProperty("平坦屈光度power左眼")
    private String k1DOs;

    /**
     * 平坦屈光半径radius左眼
     */
    @ApiModelProperty("平坦屈光半径radius左眼")
    private String k1ROs;

    /**
     * 平坦轴向角度左眼
     */
    @ApiModelProperty("平坦轴向角度左眼")
    private String k1AxOs;

    /**
     * 陡峭屈光度power左眼
     */
    @ApiModelProperty("陡峭屈光度power左眼")
    private String k2DOs;

    /**
     * 陡峭屈光半径radius左眼
     */
    @ApiModelProperty("陡峭屈光半径radius左眼")
    private String k2ROs;

    /**
     * 陡峭轴向角度左眼
     */
    @ApiModelProperty("陡峭轴向角度左眼")
    private String k2AxOs;

    /**
     * 平均屈光度power左眼
     */
    @ApiModelProperty("平均屈光度power左眼")
    private String kDAvgOs;

    /**
     * 平均屈光半径 radius左眼
     */
    @ApiModelProperty("平均屈光半径 radius左眼")
    private String kRAvgOs;

    /**
     * 柱镜屈光度左眼
     */
    @ApiModelProperty("柱镜屈光度左眼")
    private String kCylDOs;

    /**
     * 柱镜轴向左眼
     */
    @ApiModelProperty("柱镜轴向左眼")
    private String kCylAxOs;

    /**
     * 镜眼距
     */
    @ApiModelProperty("镜眼距")
    private String vd;

    /**
     * 角膜直径
     */
    @ApiModelProperty("角膜直径")
    private String wtwOd;

    /**
     * 角膜直径
     */
    @ApiModelProperty("角膜直径")
    private String wtwOs;

    /**
     * 瞳孔直径
     */
    @ApiModelProperty("瞳孔直径")
    private String psOd;

    /**
     * 瞳孔直径
     */
    @ApiModelProperty("瞳孔直径")
    private String psOs;

    /**
     * 瞳孔距离
     */
    @ApiModelProperty("瞳孔距离")
    private String pd;

    /**
     * 机构code
     */
    @ApiModelProperty("机构code")
    private String orgCode;

    /**
     * Unlike the annotated fields above, deptCode has no ApiModelProperty, so the generated API
     * model gives it no description. It still takes part in equals, hashCode and toString, placed
     * between orgCode and sortIndex.
     */
    private String deptCode;

    /**
     * A boxed Integer rather than an int, so an unset value stays null instead of defaulting to 0.
     * equals treats null and 0 as different; hashCode adds 43 for null but 0 for the value 0.
     */
    private Integer sortIndex;

    /**
     * 创建时间
     */
    private Date createDate;


    /**
     * Like every accessor in the class, these store and return the value exactly as given, with no
     * trimming or checks. An empty string and null therefore stay distinct: equals treats them as
     * unequal, and toString prints the first as nothing and the second as null.
     */
    public String getExamNo() {
        return examNo;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    /**
     * risNo, examNo and patientId are independent strings. No setter keeps them consistent with
     * one another, so a record may hold any combination of them, including all null.
     */
    public String getRisNo() {
        return risNo;
    }

    public void setRisNo(String risNo) {
        this.risNo = risNo;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    /**
     * patientSex is free text with no fixed set of codes enforced here. "M" and "m" are therefore
     * stored as given and compare as different values.
     */
    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    /**
     * patientBob is held as a String, unlike createDate which is a Date. Its format is whatever
     * the caller supplies, so the same value written in two formats makes two records unequal.
     */
    public String getPatientBob() {
        return patientBob;
    }

    public void setPatientBob(String patientBob) {
        this.patientBob = patientBob;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * deviceId and deviceModel are set independently. Nothing ties a model string to an id, so two
     * records from one device can still differ if either string differs in spelling.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * ygType is free text. The annotation lists the expected kinds, but nothing here limits the
     * value to them, so any string is accepted and compared exactly.
     */
    public String getYgType() {
        return ygType;
    }

    public void setYgType(String ygType) {
        this.ygType = ygType;
    }

    /**
     * Measurement fields are Strings, so equals and hashCode compare their text rather than their
     * numbers. For example, sphOd values "-1.25" and "-1.250" make two otherwise identical records
     * unequal, and so does a leading "+" or a trailing space. Callers that need numeric comparison
     * must parse the values first.
     */
    public String getSphOd() {
        return sphOd;
    }

    public void setSphOd(String sphOd) {
        this.sphOd = sphOd;
    }

    public String getCylOd() {
        return cylOd;
    }

    public void setCylOd(String cylOd) {
        this.cylOd = cylOd;
    }

    public String getAxOd() {
        return axOd;
    }

    public void setAxOd(String axOd) {
        this.axOd = axOd;
    }

    public String getAddXjgOd() {
        return addXjgOd;
    }

    public void setAddXjgOd(String addXjgOd) {
        this.addXjgOd = addXjgOd;
    }

    public String getVaOd() {
        return vaOd;
    }

    public void setVaOd(String vaOd) {
        this.vaOd = vaOd;
    }

    public String getSeOd() {
        return seOd;
    }

    public void setSeOd(String seOd) {
        this.seOd = seOd;
    }

    /**
     * Under JavaBeans naming, a getter like getK1DOd has an uppercase first letter followed by a
     * digit after get. It therefore maps to the property k1DOd, which matches the field name.
     */
    public String getK1DOd() {
        return k1DOd;
    }

    public void setK1DOd(String k1DOd) {
        this.k1DOd = k1DOd;
    }

    public String getK1ROd() {
        return k1ROd;
    }

    public void setK1ROd(String k1ROd) {
        this.k1ROd = k1ROd;
    }

    public String getK1AxOd() {
        return k1AxOd;
    }

    public void setK1AxOd(String k1AxOd) {
        this.k1AxOd = k1AxOd;
    }

    public String getK2DOd() {
        return k2DOd;
    }

    public void setK2DOd(String k2DOd) {
        this.k2DOd = k2DOd;
    }

    public String getK2ROd() {
        return k2ROd;
    }

    public void setK2ROd(String k2ROd) {
        this.k2ROd = k2ROd;
    }

    public String getK2AxOd() {
        return k2AxOd;
    }

    public void setK2AxOd(String k2AxOd) {
        this.k2AxOd = k2AxOd;
    }

    /**
     * The lowercase k after get makes JavaBeans naming produce the property kDAvgOd, the same as
     * the field. A getKDAvgOd would instead produce KDAvgOd, because a name whose first two
     * letters are uppercase keeps its case. Renaming these accessors changes the property name
     * that bean-based tools see.
     */
    public String getkDAvgOd() {
        return kDAvgOd;
    }

    /**
     * The setter uses the same lowercase-k pattern as its getter, so bean tools pair the two into
     * one read-write property. If only one side were renamed, the pair would split into a
     * read-only and a write-only property.
     */
    public void setkDAvgOd(String kDAvgOd) {
        this.kDAvgOd = kDAvgOd;
    }

    public String getkRAvgOd() {
        return kRAvgOd;
    }

    public void setkRAvgOd(String kRAvgOd) {
        this.kRAvgOd = kRAvgOd;
    }

    public String getkCylDOd() {
        return kCylDOd;
    }

    public void setkCylDOd(String kCylDOd) {
        this.kCylDOd = kCylDOd;
    }

    public String getkCylAxOd() {
        return kCylAxOd;
    }

    public void setkCylAxOd(String kCylAxOd) {
        this.kCylAxOd = kCylAxOd;
    }

    /**
     * The Os accessors mirror the Od group field for field and in the same order. That same order
     * is what equals, hashCode and toString follow, so a new per-eye field added to one group fits
     * best beside its twin in the other.
     */
    public String getSphOs() {
        return sphOs;
    }

    public void setSphOs(String sphOs) {
        this.sphOs = sphOs;
    }

    public String getCylOs() {
        return cylOs;
    }

    public void setCylOs(String cylOs) {
        this.cylOs = cylOs;
    }

    public String getAxOs() {
        return axOs;
    }

    public void setAxOs(String axOs) {
        this.axOs = axOs;
    }

    public String getAddXjgOs() {
        return addXjgOs;
    }

    public void setAddXjgOs(String addXjgOs) {
        this.addXjgOs = addXjgOs;
    }

    public String getVaOs() {
        return vaOs;
    }

    public void setVaOs(String vaOs) {
        this.vaOs = vaOs;
    }

    public String getSeOs() {
        return seOs;
    }

    public void setSeOs(String seOs) {
        this.seOs = seOs;
    }

    public String getK1DOs() {
        return k1DOs;
    }

    public void setK1DOs(String k1DOs) {
        this.k1DOs = k1DOs;
    }

    public String getK1ROs() {
        return k1ROs;
    }

    public void setK1ROs(String k1ROs) {
        this.k1ROs = k1ROs;
    }

    public String getK1AxOs() {
        return k1AxOs;
    }

    public void setK1AxOs(String k1AxOs) {
        this.k1AxOs = k1AxOs;
    }

    public String getK2DOs() {
        return k2DOs;
    }

    public void setK2DOs(String k2DOs) {
        this.k2DOs = k2DOs;
    }

    public String getK2ROs() {
        return k2ROs;
    }

    public void setK2ROs(String k2ROs) {
        this.k2ROs = k2ROs;
    }

    public String getK2AxOs() {
        return k2AxOs;
    }

    public void setK2AxOs(String k2AxOs) {
        this.k2AxOs = k2AxOs;
    }

    public String getkDAvgOs() {
        return kDAvgOs;
    }

    public void setkDAvgOs(String kDAvgOs) {
        this.kDAvgOs = kDAvgOs;
    }

    public String getkRAvgOs() {
        return kRAvgOs;
    }

    public void setkRAvgOs(String kRAvgOs) {
        this.kRAvgOs = kRAvgOs;
    }

    public String getkCylDOs() {
        return kCylDOs;
    }

    public void setkCylDOs(String kCylDOs) {
        this.kCylDOs = kCylDOs;
    }

    public String getkCylAxOs() {
        return kCylAxOs;
    }

    public void setkCylAxOs(String kCylAxOs) {
        this.kCylAxOs = kCylAxOs;
    }

    public String getVd() {
        return vd;
    }

    public void setVd(String vd) {
        this.vd = vd;
    }

    /**
     * wtwOd and wtwOs are a pair, like psOd and psOs. vd and pd, by contrast, are single fields
     * with no Od or Os twin.
     */
    public String getWtwOd() {
        return wtwOd;
    }

    public void setWtwOd(String wtwOd) {
        this.wtwOd = wtwOd;
    }

    public String getWtwOs() {
        return wtwOs;
    }

    public void setWtwOs(String wtwOs) {
        this.wtwOs = wtwOs;
    }

    public String getPsOd() {
        return psOd;
    }

    public void setPsOd(String psOd) {
        this.psOd = psOd;
    }

    public String getPsOs() {
        return psOs;
    }

    public void setPsOs(String psOs) {
        this.psOs = psOs;
    }

    public String getPd() {
        return pd;
    }

    public void setPd(String pd) {
        this.pd = pd;
    }

    /**
     * Returns the boxed value. Unboxing it into an int at a call site throws a
     * NullPointerException when sortIndex was never set.
     */
    public Integer getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(Integer sortIndex) {
        this.sortIndex = sortIndex;
    }

    /**
     * orgCode is compared and hashed like every other field, so two otherwise identical records
     * from different organizations are never equal.
     */
    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    /**
     * Returns the stored Date object itself, not a copy. Calling setTime on it changes this
     * instance, its equals result and its hashCode. The setter likewise keeps the caller's object
     * rather than copying it.
     */
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * jzNumber, mzNumber and zyNumber are separate identifiers, and equals requires all three to
     * match. Two records that differ only in which of them is filled are therefore unequal.
     */
    public String getJzNumber() {
        return jzNumber;
    }

    public void setJzNumber(String jzNumber) {
        this.jzNumber = jzNumber;
    }

    public String getDeptCode() {
        return deptCode;
    }

    /**
     * deptCode is only stored and returned; nothing here checks it against orgCode.
     */
    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    /**
     * These accessors use this. and final parameters unlike the rest of the class, which changes
     * nothing about how they behave.
     */
    public String getMzNumber() {
        return this.mzNumber;
    }

    public String getZyNumber() {
        return this.zyNumber;
    }

    public void setMzNumber(final String mzNumber) {
        this.mzNumber = mzNumber;
    }

    public void setZyNumber(final String zyNumber) {
        this.zyNumber = zyNumber;
    }

    /**
     * Compares every instance field in declaration order, skipping the static serialVersionUID,
     * and returns false at the first pair that differs. Two null values count as equal; a null on
     * one side and a value on the other count as different.
     */
    @Override
    public boolean equals(final Object o) {
        // Identity shortcut: an instance always equals itself, and this check skips reading any
        // field.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without throwing a
        // NullPointerException. Objects of any other class are rejected the same way.
        if (!(o instanceof YanGuangBaseDTO)) {
            return false;
        }
        YanGuangBaseDTO other = (YanGuangBaseDTO) o;
        // The reversed canEqual call lets a subclass that overrides canEqual refuse equality with
        // a plain YanGuangBaseDTO, which keeps equals symmetric. Without it, base.equals(sub)
        // could be true while sub.equals(base) is false.
        if (!other.canEqual(this)) {
            return false;
        }
        // Reading through the getters rather than the fields means that a subclass overriding a
        // getter also changes what equals compares.
        Object this$jzNumber = this.getJzNumber();Object other$jzNumber = other.getJzNumber();
        // The ternary works like this: if this side is null, the values differ only when the other
        // side is not null; otherwise the check delegates to String.equals. String.equals is
        // case-sensitive, so identifiers "ab12" and "AB12" make the records unequal.
        if (this$jzNumber == null ? other$jzNumber != null : !this$jzNumber.equals(other$jzNumber)) {
            return false;
        }
        Object this$mzNumber = this.getMzNumber();Object other$mzNumber = other.getMzNumber();
        if (this$mzNumber == null ? other$mzNumber != null : !this$mzNumber.equals(other$mzNumber)) {
            return false;
        }
        Object this$zyNumber = this.getZyNumber();Object other$zyNumber = other.getZyNumber();
        if (this$zyNumber == null ? other$zyNumber != null : !this$zyNumber.equals(other$zyNumber)) {
            return false;
        }
        Object this$examNo = this.getExamNo();Object other$examNo = other.getExamNo();
        if (this$examNo == null ? other$examNo != null : !this$examNo.equals(other$examNo)) {
            return false;
        }
        Object this$risNo = this.getRisNo();Object other$risNo = other.getRisNo();
        if (this$risNo == null ? other$risNo != null : !this$risNo.equals(other$risNo)) {
            return false;
        }
        Object this$patientId = this.getPatientId();Object other$patientId = other.getPatientId();
        if (this$patientId == null ? other$patientId != null : !this$patientId.equals(other$patientId)) {
            return false;
        }
        Object this$patientName = this.getPatientName();Object other$patientName = other.getPatientName();
        if (this$patientName == null ? other$patientName != null : !this$patientName.equals(other$patientName)) {
            return false;
        }
        Object this$patientSex = this.getPatientSex();Object other$patientSex = other.getPatientSex();
        if (this$patientSex == null ? other$patientSex != null : !this$patientSex.equals(other$patientSex)) {
            return false;
        }
        Object this$patientBob = this.getPatientBob();Object other$patientBob = other.getPatientBob();
        if (this$patientBob == null ? other$patientBob != null : !this$patientBob.equals(other$patientBob)) {
            return false;
        }
        Object this$deviceId = this.getDeviceId();Object other$deviceId = other.getDeviceId();
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) {
            return false;
        }
        Object this$deviceModel = this.getDeviceModel();Object other$deviceModel = other.getDeviceModel();
        if (this$deviceModel == null ? other$deviceModel != null : !this$deviceModel.equals(other$deviceModel)) {
            return false;
        }
        Object this$ygType = this.getYgType();Object other$ygType = other.getYgType();
        if (this$ygType == null ? other$ygType != null : !this$ygType.equals(other$ygType)) {
            return false;
        }
        // The Od readings come next, in declaration order. Because the check stops at the first
        // mismatch, a difference here skips all later comparisons.
        Object this$sphOd = this.getSphOd();Object other$sphOd = other.getSphOd();
        if (this$sphOd == null ? other$sphOd != null : !this$sphOd.equals(other$sphOd)) {
            return false;
        }
        Object this$cylOd = this.getCylOd();Object other$cylOd = other.getCylOd();
        if (this$cylOd == null ? other$cylOd != null : !this$cylOd.equals(other$cylOd)) {
            return false;
        }
        Object this$axOd = this.getAxOd();Object other$axOd = other.getAxOd();
        if (this$axOd == null ? other$axOd != null : !this$axOd.equals(other$axOd)) {
            return false;
        }
        Object this$addXjgOd = this.getAddXjgOd();Object other$addXjgOd = other.getAddXjgOd();
        if (this$addXjgOd == null ? other$addXjgOd != null : !this$addXjgOd.equals(other$addXjgOd)) {
            return false;
        }
        Object this$vaOd = this.getVaOd();Object other$vaOd = other.getVaOd();
        if (this$vaOd == null ? other$vaOd != null : !this$vaOd.equals(other$vaOd)) {
            return false;
        }
        Object this$seOd = this.getSeOd();Object other$seOd = other.getSeOd();
        if (this$seOd == null ? other$seOd != null : !this$seOd.equals(other$seOd)) {
            return false;
        }
        Object this$k1DOd = this.getK1DOd();Object other$k1DOd = other.getK1DOd();
        if (this$k1DOd == null ? other$k1DOd != null : !this$k1DOd.equals(other$k1DOd)) {
            return false;
        }
        Object this$k1ROd = this.getK1ROd();Object other$k1ROd = other.getK1ROd();
        if (this$k1ROd == null ? other$k1ROd != null : !this$k1ROd.equals(other$k1ROd)) {
            return false;
        }
        Object this$k1AxOd = this.getK1AxOd();Object other$k1AxOd = other.getK1AxOd();
        if (this$k1AxOd == null ? other$k1AxOd != null : !this$k1AxOd.equals(other$k1AxOd)) {
            return false;
        }
        Object this$k2DOd = this.getK2DOd();Object other$k2DOd = other.getK2DOd();
        if (this$k2DOd == null ? other$k2DOd != null : !this$k2DOd.equals(other$k2DOd)) {
            return false;
        }
        Object this$k2ROd = this.getK2ROd();Object other$k2ROd = other.getK2ROd();
        if (this$k2ROd == null ? other$k2ROd != null : !this$k2ROd.equals(other$k2ROd)) {
            return false;
        }
        Object this$k2AxOd = this.getK2AxOd();Object other$k2AxOd = other.getK2AxOd();
        if (this$k2AxOd == null ? other$k2AxOd != null : !this$k2AxOd.equals(other$k2AxOd)) {
            return false;
        }
        Object this$kDAvgOd = this.getkDAvgOd();Object other$kDAvgOd = other.getkDAvgOd();
        if (this$kDAvgOd == null ? other$kDAvgOd != null : !this$kDAvgOd.equals(other$kDAvgOd)) {
            return false;
        }
        Object this$kRAvgOd = this.getkRAvgOd();Object other$kRAvgOd = other.getkRAvgOd();
        if (this$kRAvgOd == null ? other$kRAvgOd != null : !this$kRAvgOd.equals(other$kRAvgOd)) {
            return false;
        }
        Object this$kCylDOd = this.getkCylDOd();Object other$kCylDOd = other.getkCylDOd();
        if (this$kCylDOd == null ? other$kCylDOd != null : !this$kCylDOd.equals(other$kCylDOd)) {
            return false;
        }
        Object this$kCylAxOd = this.getkCylAxOd();Object other$kCylAxOd = other.getkCylAxOd();
        if (this$kCylAxOd == null ? other$kCylAxOd != null : !this$kCylAxOd.equals(other$kCylAxOd)) {
            return false;
        }
        // The Os group is checked in the same order as the Od group. Values copied into the wrong
        // group make the records unequal even when both groups together hold the same strings.
        Object this$sphOs = this.getSphOs();Object other$sphOs = other.getSphOs();
        if (this$sphOs == null ? other$sphOs != null : !this$sphOs.equals(other$sphOs)) {
            return false;
        }
        Object this$cylOs = this.getCylOs();Object other$cylOs = other.getCylOs();
        if (this$cylOs == null ? other$cylOs != null : !this$cylOs.equals(other$cylOs)) {
            return false;
        }
        Object this$axOs = this.getAxOs();Object other$axOs = other.getAxOs();
        if (this$axOs == null ? other$axOs != null : !this$axOs.equals(other$axOs)) {
            return false;
        }
        Object this$addXjgOs = this.getAddXjgOs();Object other$addXjgOs = other.getAddXjgOs();
        if (this$addXjgOs == null ? other$addXjgOs != null : !this$addXjgOs.equals(other$addXjgOs)) {
            return false;
        }
        Object this$vaOs = this.getVaOs();Object other$vaOs = other.getVaOs();
        if (this$vaOs == null ? other$vaOs != null : !this$vaOs.equals(other$vaOs)) {
            return false;
        }
        Object this$seOs = this.getSeOs();Object other$seOs = other.getSeOs();
        if (this$seOs == null ? other$seOs != null : !this$seOs.equals(other$seOs)) {
            return false;
        }
        Object this$k1DOs = this.getK1DOs();Object other$k1DOs = other.getK1DOs();
        if (this$k1DOs == null ? other$k1DOs != null : !this$k1DOs.equals(other$k1DOs)) {
            return false;
        }
        Object this$k1ROs = this.getK1ROs();Object other$k1ROs = other.getK1ROs();
        if (this$k1ROs == null ? other$k1ROs != null : !this$k1ROs.equals(other$k1ROs)) {
            return false;
        }
        Object this$k1AxOs = this.getK1AxOs();Object other$k1AxOs = other.getK1AxOs();
        if (this$k1AxOs == null ? other$k1AxOs != null : !this$k1AxOs.equals(other$k1AxOs)) {
            return false;
        }
        Object this$k2DOs = this.getK2DOs();Object other$k2DOs = other.getK2DOs();
        if (this$k2DOs == null ? other$k2DOs != null : !this$k2DOs.equals(other$k2DOs)) {
            return false;
        }
        Object this$k2ROs = this.getK2ROs();Object other$k2ROs = other.getK2ROs();
        if (this$k2ROs == null ? other$k2ROs != null : !this$k2ROs.equals(other$k2ROs)) {
            return false;
        }
        Object this$k2AxOs = this.getK2AxOs();Object other$k2AxOs = other.getK2AxOs();
        if (this$k2AxOs == null ? other$k2AxOs != null : !this$k2AxOs.equals(other$k2AxOs)) {
            return false;
        }
        Object this$kDAvgOs = this.getkDAvgOs();Object other$kDAvgOs = other.getkDAvgOs();
        if (this$kDAvgOs == null ? other$kDAvgOs != null : !this$kDAvgOs.equals(other$kDAvgOs)) {
            return false;
        }
        Object this$kRAvgOs = this.getkRAvgOs();Object other$kRAvgOs = other.getkRAvgOs();
        if (this$kRAvgOs == null ? other$kRAvgOs != null : !this$kRAvgOs.equals(other$kRAvgOs)) {
            return false;
        }
        Object this$kCylDOs = this.getkCylDOs();Object other$kCylDOs = other.getkCylDOs();
        if (this$kCylDOs == null ? other$kCylDOs != null : !this$kCylDOs.equals(other$kCylDOs)) {
            return false;
        }
        Object this$kCylAxOs = this.getkCylAxOs();Object other$kCylAxOs = other.getkCylAxOs();
        if (this$kCylAxOs == null ? other$kCylAxOs != null : !this$kCylAxOs.equals(other$kCylAxOs)) {
            return false;
        }
        Object this$vd = this.getVd();Object other$vd = other.getVd();
        if (this$vd == null ? other$vd != null : !this$vd.equals(other$vd)) {
            return false;
        }
        Object this$wtwOd = this.getWtwOd();Object other$wtwOd = other.getWtwOd();
        if (this$wtwOd == null ? other$wtwOd != null : !this$wtwOd.equals(other$wtwOd)) {
            return false;
        }
        Object this$wtwOs = this.getWtwOs();Object other$wtwOs = other.getWtwOs();
        if (this$wtwOs == null ? other$wtwOs != null : !this$wtwOs.equals(other$wtwOs)) {
            return false;
        }
        Object this$psOd = this.getPsOd();Object other$psOd = other.getPsOd();
        if (this$psOd == null ? other$psOd != null : !this$psOd.equals(other$psOd)) {
            return false;
        }
        Object this$psOs = this.getPsOs();Object other$psOs = other.getPsOs();
        if (this$psOs == null ? other$psOs != null : !this$psOs.equals(other$psOs)) {
            return false;
        }
        Object this$pd = this.getPd();Object other$pd = other.getPd();
        if (this$pd == null ? other$pd != null : !this$pd.equals(other$pd)) {
            return false;
        }
        Object this$orgCode = this.getOrgCode();Object other$orgCode = other.getOrgCode();
        if (this$orgCode == null ? other$orgCode != null : !this$orgCode.equals(other$orgCode)) {
            return false;
        }
        Object this$deptCode = this.getDeptCode();Object other$deptCode = other.getDeptCode();
        if (this$deptCode == null ? other$deptCode != null : !this$deptCode.equals(other$deptCode)) {
            return false;
        }
        // sortIndex goes through Integer.equals, which compares numeric values. Two distinct
        // Integer objects both holding 5 therefore count as equal.
        Object this$sortIndex = this.getSortIndex();Object other$sortIndex = other.getSortIndex();
        if (this$sortIndex == null ? other$sortIndex != null : !this$sortIndex.equals(other$sortIndex)) {
            return false;
        }
        Object this$createDate = this.getCreateDate();Object other$createDate = other.getCreateDate();
        // The negated mismatch test is returned directly. It is true when both createDate values
        // are null or when Date.equals finds the same millisecond value, so two dates one
        // millisecond apart make the records unequal.
        return !(this$createDate == null ? other$createDate != null : !this$createDate.equals(other$createDate));
    }

    /**
     * This base version accepts any YanGuangBaseDTO. A subclass that adds its own fields would
     * override it, together with equals and hashCode, to return true only for its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof YanGuangBaseDTO;
    }

    /**
     * Combines the same fields in the same order as equals, so equal instances always get the same
     * hash, which hash-based collections depend on. Do not change any field of an instance while
     * it is stored as a key in a HashMap or HashSet, or it will not be found again.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        // Starts at 1. For each field it multiplies the running value by 59 and adds that field's
        // hash, or 43 when the field is null, so the order of the fields matters.
        int result = 1;
        Object $jzNumber = this.getJzNumber();
        // Worked example: with jzNumber null, the result becomes 1 * 59 + 43 = 102. If mzNumber is
        // also null, the next step gives 102 * 59 + 43 = 6061. int arithmetic wraps on overflow,
        // so after a few more fields the value may turn negative, which is fine for a hash.
        result = result * 59 + ($jzNumber == null ? 43 : $jzNumber.hashCode());
        Object $mzNumber = this.getMzNumber();
        // Swapping the values of two fields, such as jzNumber and mzNumber, changes the result.
        // Each earlier contribution is multiplied by 59 once more for every later field.
        result = result * 59 + ($mzNumber == null ? 43 : $mzNumber.hashCode());
        Object $zyNumber = this.getZyNumber();
        result = result * 59 + ($zyNumber == null ? 43 : $zyNumber.hashCode());
        Object $examNo = this.getExamNo();
        result = result * 59 + ($examNo == null ? 43 : $examNo.hashCode());
        Object $risNo = this.getRisNo();
        result = result * 59 + ($risNo == null ? 43 : $risNo.hashCode());
        Object $patientId = this.getPatientId();
        // String.hashCode depends only on the characters, so two records holding equal patientId
        // text hash alike even when they hold different String objects.
        result = result * 59 + ($patientId == null ? 43 : $patientId.hashCode());
        Object $patientName = this.getPatientName();
        result = result * 59 + ($patientName == null ? 43 : $patientName.hashCode());
        Object $patientSex = this.getPatientSex();
        result = result * 59 + ($patientSex == null ? 43 : $patientSex.hashCode());
        Object $patientBob = this.getPatientBob();
        result = result * 59 + ($patientBob == null ? 43 : $patientBob.hashCode());
        Object $deviceId = this.getDeviceId();
        result = result * 59 + ($deviceId == null ? 43 : $deviceId.hashCode());
        Object $deviceModel = this.getDeviceModel();
        result = result * 59 + ($deviceModel == null ? 43 : $deviceModel.hashCode());
        Object $ygType = this.getYgType();
        result = result * 59 + ($ygType == null ? 43 : $ygType.hashCode());
        Object $sphOd = this.getSphOd();
        result = result * 59 + ($sphOd == null ? 43 : $sphOd.hashCode());
        Object $cylOd = this.getCylOd();
        result = result * 59 + ($cylOd == null ? 43 : $cylOd.hashCode());
        Object $axOd = this.getAxOd();
        result = result * 59 + ($axOd == null ? 43 : $axOd.hashCode());
        Object $addXjgOd = this.getAddXjgOd();
        result = result * 59 + ($addXjgOd == null ? 43 : $addXjgOd.hashCode());
        Object $vaOd = this.getVaOd();
        result = result * 59 + ($vaOd == null ? 43 : $vaOd.hashCode());
        Object $seOd = this.getSeOd();
        result = result * 59 + ($seOd == null ? 43 : $seOd.hashCode());
        Object $k1DOd = this.getK1DOd();
        result = result * 59 + ($k1DOd == null ? 43 : $k1DOd.hashCode());
        Object $k1ROd = this.getK1ROd();
        result = result * 59 + ($k1ROd == null ? 43 : $k1ROd.hashCode());
        Object $k1AxOd = this.getK1AxOd();
        result = result * 59 + ($k1AxOd == null ? 43 : $k1AxOd.hashCode());
        Object $k2DOd = this.getK2DOd();
        result = result * 59 + ($k2DOd == null ? 43 : $k2DOd.hashCode());
        Object $k2ROd = this.getK2ROd();
        result = result * 59 + ($k2ROd == null ? 43 : $k2ROd.hashCode());
        Object $k2AxOd = this.getK2AxOd();
        result = result * 59 + ($k2AxOd == null ? 43 : $k2AxOd.hashCode());
        Object $kDAvgOd = this.getkDAvgOd();
        result = result * 59 + ($kDAvgOd == null ? 43 : $kDAvgOd.hashCode());
        Object $kRAvgOd = this.getkRAvgOd();
        result = result * 59 + ($kRAvgOd == null ? 43 : $kRAvgOd.hashCode());
        Object $kCylDOd = this.getkCylDOd();
        result = result * 59 + ($kCylDOd == null ? 43 : $kCylDOd.hashCode());
        Object $kCylAxOd = this.getkCylAxOd();
        result = result * 59 + ($kCylAxOd == null ? 43 : $kCylAxOd.hashCode());
        Object $sphOs = this.getSphOs();
        // The Os fields are folded in after all the Od fields, matching the order equals uses.
        result = result * 59 + ($sphOs == null ? 43 : $sphOs.hashCode());
        Object $cylOs = this.getCylOs();
        result = result * 59 + ($cylOs == null ? 43 : $cylOs.hashCode());
        Object $axOs = this.getAxOs();
        result = result * 59 + ($axOs == null ? 43 : $axOs.hashCode());
        Object $addXjgOs = this.getAddXjgOs();
        result = result * 59 + ($addXjgOs == null ? 43 : $addXjgOs.hashCode());
        Object $vaOs = this.getVaOs();
        result = result * 59 + ($vaOs == null ? 43 : $vaOs.hashCode());
        Object $seOs = this.getSeOs();
        result = result * 59 + ($seOs == null ? 43 : $seOs.hashCode());
        Object $k1DOs = this.getK1DOs();
        result = result * 59 + ($k1DOs == null ? 43 : $k1DOs.hashCode());
        Object $k1ROs = this.getK1ROs();
        result = result * 59 + ($k1ROs == null ? 43 : $k1ROs.hashCode());
        Object $k1AxOs = this.getK1AxOs();
        result = result * 59 + ($k1AxOs == null ? 43 : $k1AxOs.hashCode());
        Object $k2DOs = this.getK2DOs();
        result = result * 59 + ($k2DOs == null ? 43 : $k2DOs.hashCode());
        Object $k2ROs = this.getK2ROs();
        result = result * 59 + ($k2ROs == null ? 43 : $k2ROs.hashCode());
        Object $k2AxOs = this.getK2AxOs();
        result = result * 59 + ($k2AxOs == null ? 43 : $k2AxOs.hashCode());
        Object $kDAvgOs = this.getkDAvgOs();
        result = result * 59 + ($kDAvgOs == null ? 43 : $kDAvgOs.hashCode());
        Object $kRAvgOs = this.getkRAvgOs();
        result = result * 59 + ($kRAvgOs == null ? 43 : $kRAvgOs.hashCode());
        Object $kCylDOs = this.getkCylDOs();
        result = result * 59 + ($kCylDOs == null ? 43 : $kCylDOs.hashCode());
        Object $kCylAxOs = this.getkCylAxOs();
        result = result * 59 + ($kCylAxOs == null ? 43 : $kCylAxOs.hashCode());
        Object $vd = this.getVd();
        result = result * 59 + ($vd == null ? 43 : $vd.hashCode());
        Object $wtwOd = this.getWtwOd();
        result = result * 59 + ($wtwOd == null ? 43 : $wtwOd.hashCode());
        Object $wtwOs = this.getWtwOs();
        result = result * 59 + ($wtwOs == null ? 43 : $wtwOs.hashCode());
        Object $psOd = this.getPsOd();
        result = result * 59 + ($psOd == null ? 43 : $psOd.hashCode());
        Object $psOs = this.getPsOs();
        result = result * 59 + ($psOs == null ? 43 : $psOs.hashCode());
        Object $pd = this.getPd();
        result = result * 59 + ($pd == null ? 43 : $pd.hashCode());
        Object $orgCode = this.getOrgCode();
        result = result * 59 + ($orgCode == null ? 43 : $orgCode.hashCode());
        Object $deptCode = this.getDeptCode();
        result = result * 59 + ($deptCode == null ? 43 : $deptCode.hashCode());
        Object $sortIndex = this.getSortIndex();
        // Integer.hashCode is the int value itself, so a sortIndex of 43 contributes the same
        // amount as a null sortIndex. equals still tells the two apart.
        result = result * 59 + ($sortIndex == null ? 43 : $sortIndex.hashCode());
        Object $createDate = this.getCreateDate();
        // createDate is folded in through Date.hashCode, which depends on the millisecond value.
        // Two instances holding the same instant therefore hash alike, whichever Date object each
        // one holds.
        result = result * 59 + ($createDate == null ? 43 : $createDate.hashCode());
        return result;
    }

    /**
     * Produces a single line of name=value pairs in the same field order as equals.
     */
    @Override
    public String toString() {
        // String concatenation prints a null field as null and prints createDate in Date's default
        // toString form. The output contains every stored value, including patientName and
        // patientId, so it appears in full wherever the object is printed.
        return "YanGuangBaseDTO(jzNumber=" + this.getJzNumber() + ", mzNumber=" + this.getMzNumber() + ", zyNumber=" + this.getZyNumber() + ", examNo=" + this.getExamNo() + ", risNo=" + this.getRisNo() + ", patientId=" + this.getPatientId() + ", patientName=" + this.getPatientName() + ", patientSex=" + this.getPatientSex() + ", patientBob=" + this.getPatientBob() + ", deviceId=" + this.getDeviceId() + ", deviceModel=" + this.getDeviceModel() + ", ygType=" + this.getYgType() + ", sphOd=" + this.getSphOd() + ", cylOd=" + this.getCylOd() + ", axOd=" + this.getAxOd() + ", addXjgOd=" + this.getAddXjgOd() + ", vaOd=" + this.getVaOd() + ", seOd=" + this.getSeOd() + ", k1DOd=" + this.getK1DOd() + ", k1ROd=" + this.getK1ROd() + ", k1AxOd=" + this.getK1AxOd() + ", k2DOd=" + this.getK2DOd() + ", k2ROd=" + this.getK2ROd() + ", k2AxOd=" + this.getK2AxOd() + ", kDAvgOd=" + this.getkDAvgOd() + ", kRAvgOd=" + this.getkRAvgOd() + ", kCylDOd=" + this.getkCylDOd() + ", kCylAxOd=" + this.getkCylAxOd() + ", sphOs=" + this.getSphOs() + ", cylOs=" + this.getCylOs() + ", axOs=" + this.getAxOs() + ", addXjgOs=" + this.getAddXjgOs() + ", vaOs=" + this.getVaOs() + ", seOs=" + this.getSeOs() + ", k1DOs=" + this.getK1DOs() + ", k1ROs=" + this.getK1ROs() + ", k1AxOs=" + this.getK1AxOs() + ", k2DOs=" + this.getK2DOs() + ", k2ROs=" + this.getK2ROs() + ", k2AxOs=" + this.getK2AxOs() + ", kDAvgOs=" + this.getkDAvgOs() + ", kRAvgOs=" + this.getkRAvgOs() + ", kCylDOs=" + this.getkCylDOs() + ", kCylAxOs=" + this.getkCylAxOs() + ", vd=" + this.getVd() + ", wtwOd=" + this.getWtwOd() + ", wtwOs=" + this.getWtwOs() + ", psOd=" + this.getPsOd() + ", psOs=" + this.getPsOs() + ", pd=" + this.getPd() + ", orgCode=" + this.getOrgCode() + ", deptCode=" + this.getDeptCode() + ", sortIndex=" + this.getSortIndex() + ", createDate=" + this.getCreateDate() + ")";
    }
}
