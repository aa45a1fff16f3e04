/*
 * A mutable, serializable value object that carries one form record's fields between layers:
 * identifiers, template and table bindings, file paths, and who-and-when data for saving,
 * deleting, locking, editing and verifying. The setters store what they are given without checks,
 * and the getters hand those values back unchanged. The equals, hashCode and toString methods all
 * read every instance field through its getter, in declaration order. Because hashCode mixes in
 * every field, any setter call can change an instance's hash. No order of calls is required; a new
 * instance starts with every reference null and isLock at 0.
 */
package io.briletec.modules.bdform.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Implements Serializable and marks no field transient, so every field, including the three path
 * groups and all audit names, goes into the serialized form. Each Date field holds the reference
 * passed to its setter, so changing that Date later also changes what equals and hashCode see for
 * this object.
 */
public class BdFormVO implements Serializable {
    /**
     * The fixed value 1L lets streams written before fields were added still deserialize. New
     * fields come back at their defaults (null, or 0 for isLock). Changing this number makes older
     * serialized instances fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Only one of the fields equals compares, not a key on its own. Two instances with the same id
     * but, say, different pdfPath values are unequal and usually hash differently.
     */
    private String id;
    private String patientId;
    private String formName;
    /**
     * Kept as text, unlike the Date fields below, and no format is enforced here. Equality is
     * plain string comparison, so two different spellings of the same day count as different
     * values.
     */
    private String formDate;
    private String typeCode;
    private String templateId;
    private String archiveId;
    private String templateCode;
    /**
     * Stored as a plain string that nothing in this class checks or normalizes. Callers that build
     * queries or lookups from it must do their own validation.
     */
    private String bindTableName;
    private String selectViewName;
    /**
     * A boxed Integer, so it has three states: null, or any int value. Equals treats null as
     * matching only null, and hashCode gives null the constant 43.
     */
    private Integer isSave;
    /**
     * Compared through Date.equals, which compares millisecond time values. Two saves in the same
     * second but different milliseconds are therefore unequal.
     */
    private Date saveDate;
    private String saveUserCode;
    private String saveUserName;
    private Date createDate;
    private String htmlPath;
    /**
     * A boxed flag like isSave, so null is possible and different from 0. Code that unboxes it
     * without a null check will throw NullPointerException for a fresh instance.
     */
    private Integer isDelete;
    private String delUserCode;
    private String delUserName;
    private Date delDate;
    private String ftpPath;
    private String relationTemplateId;
    private String deptCode;
    private String orgCode;
    /**
     * The only primitive field, so it can never be null and starts at 0. Equals compares it with
     * != and hashCode adds it directly, with no 43 substitution.
     */
    private int isLock;
    private String lockUserCode;
    private String lockUserName;
    private String jzNumber;
    private String xmlDataFilePath;
    private String jsonDataFilePath;
    /**
     * A nullable Integer with no range check. Any increment done elsewhere must handle null before
     * unboxing.
     */
    private Integer saveNum;
    private String examNo;
    /**
     * A nullable Integer whose allowed values are not restricted here. Any int, or null, is
     * accepted and compared by value in equals.
     */
    private Integer formStatus;
    private String editReportUserCode;
    private String editReportUserName;
    private Date editReportTime;
    private String verifyReportUserCode;
    private String verifyReportUserName;
    private Date verifyReportTime;
    /**
     * Free text taken as is; an empty string and null are different values for equals and
     * hashCode.
     */
    private String verifyMsg;
    private String formDataRecordId;
    private String pdfPath;

    /**
     * Leaves every reference field null and isLock at 0. A caller can fill an empty instance step
     * by step through the setters, and default deserialization does not need this constructor.
     */
    public BdFormVO() {
    }

    public String getId() {
        return this.id;
    }

    public String getPatientId() {
        return this.patientId;
    }

    public String getFormName() {
        return this.formName;
    }

    public String getFormDate() {
        return this.formDate;
    }

    public String getTypeCode() {
        return this.typeCode;
    }

    public String getTemplateId() {
        return this.templateId;
    }

    public String getArchiveId() {
        return this.archiveId;
    }

    public String getTemplateCode() {
        return this.templateCode;
    }

    public String getBindTableName() {
        return this.bindTableName;
    }

    public String getSelectViewName() {
        return this.selectViewName;
    }

    public Integer getIsSave() {
        return this.isSave;
    }

    public Date getSaveDate() {
        return this.saveDate;
    }

    public String getSaveUserCode() {
        return this.saveUserCode;
    }

    public String getSaveUserName() {
        return this.saveUserName;
    }

    public Date getCreateDate() {
        return this.createDate;
    }

    public String getHtmlPath() {
        return this.htmlPath;
    }

    public Integer getIsDelete() {
        return this.isDelete;
    }

    public String getDelUserCode() {
        return this.delUserCode;
    }

    public String getDelUserName() {
        return this.delUserName;
    }

    public Date getDelDate() {
        return this.delDate;
    }

    public String getFtpPath() {
        return this.ftpPath;
    }

    public String getRelationTemplateId() {
        return this.relationTemplateId;
    }

    public String getDeptCode() {
        return this.deptCode;
    }

    public String getOrgCode() {
        return this.orgCode;
    }

    /**
     * Returns the primitive directly, so callers get 0 rather than null when nothing was set.
     */
    public int getIsLock() {
        return this.isLock;
    }

    public String getLockUserCode() {
        return this.lockUserCode;
    }

    public String getLockUserName() {
        return this.lockUserName;
    }

    public String getJzNumber() {
        return this.jzNumber;
    }

    public String getXmlDataFilePath() {
        return this.xmlDataFilePath;
    }

    public String getJsonDataFilePath() {
        return this.jsonDataFilePath;
    }

    public Integer getSaveNum() {
        return this.saveNum;
    }

    public String getExamNo() {
        return this.examNo;
    }

    public Integer getFormStatus() {
        return this.formStatus;
    }

    public String getEditReportUserCode() {
        return this.editReportUserCode;
    }

    public String getEditReportUserName() {
        return this.editReportUserName;
    }

    public Date getEditReportTime() {
        return this.editReportTime;
    }

    public String getVerifyReportUserCode() {
        return this.verifyReportUserCode;
    }

    public String getVerifyReportUserName() {
        return this.verifyReportUserName;
    }

    public Date getVerifyReportTime() {
        return this.verifyReportTime;
    }

    public String getVerifyMsg() {
        return this.verifyMsg;
    }

    public String getFormDataRecordId() {
        return this.formDataRecordId;
    }

    public String getPdfPath() {
        return this.pdfPath;
    }

    /**
     * Accepts null. Changing id on an instance held in a hash-based collection changes its
     * hashCode, and the collection will then fail to find it.
     */
    public void setId(final String id) {
        this.id = id;
    }

    public void setPatientId(final String patientId) {
        this.patientId = patientId;
    }

    public void setFormName(final String formName) {
        this.formName = formName;
    }

    public void setFormDate(final String formDate) {
        this.formDate = formDate;
    }

    public void setTypeCode(final String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTemplateId(final String templateId) {
        this.templateId = templateId;
    }

    public void setArchiveId(final String archiveId) {
        this.archiveId = archiveId;
    }

    public void setTemplateCode(final String templateCode) {
        this.templateCode = templateCode;
    }

    public void setBindTableName(final String bindTableName) {
        this.bindTableName = bindTableName;
    }

    public void setSelectViewName(final String selectViewName) {
        this.selectViewName = selectViewName;
    }

    /**
     * Null is accepted and kept, unlike setIsLock, so a caller can clear this flag.
     */
    public void setIsSave(final Integer isSave) {
        this.isSave = isSave;
    }

    /**
     * Keeps the caller's Date object rather than a copy, so the caller and this instance share it
     * from then on.
     */
    public void setSaveDate(final Date saveDate) {
        this.saveDate = saveDate;
    }

    public void setSaveUserCode(final String saveUserCode) {
        this.saveUserCode = saveUserCode;
    }

    public void setSaveUserName(final String saveUserName) {
        this.saveUserName = saveUserName;
    }

    public void setCreateDate(final Date createDate) {
        this.createDate = createDate;
    }

    public void setHtmlPath(final String htmlPath) {
        this.htmlPath = htmlPath;
    }

    public void setIsDelete(final Integer isDelete) {
        this.isDelete = isDelete;
    }

    public void setDelUserCode(final String delUserCode) {
        this.delUserCode = delUserCode;
    }

    public void setDelUserName(final String delUserName) {
        this.delUserName = delUserName;
    }

    public void setDelDate(final Date delDate) {
        this.delDate = delDate;
    }

    public void setFtpPath(final String ftpPath) {
        this.ftpPath = ftpPath;
    }

    public void setRelationTemplateId(final String relationTemplateId) {
        this.relationTemplateId = relationTemplateId;
    }

    public void setDeptCode(final String deptCode) {
        this.deptCode = deptCode;
    }

    public void setOrgCode(final String orgCode) {
        this.orgCode = orgCode;
    }

    /**
     * Takes a primitive, so a caller passing a null Integer gets a NullPointerException from
     * unboxing at the call site, before this method runs.
     */
    public void setIsLock(final int isLock) {
        this.isLock = isLock;
    }

    public void setLockUserCode(final String lockUserCode) {
        this.lockUserCode = lockUserCode;
    }

    public void setLockUserName(final String lockUserName) {
        this.lockUserName = lockUserName;
    }

    public void setJzNumber(final String jzNumber) {
        this.jzNumber = jzNumber;
    }

    public void setXmlDataFilePath(final String xmlDataFilePath) {
        this.xmlDataFilePath = xmlDataFilePath;
    }

    public void setJsonDataFilePath(final String jsonDataFilePath) {
        this.jsonDataFilePath = jsonDataFilePath;
    }

    /**
     * Accepts any Integer, including null and negative values, without checks.
     */
    public void setSaveNum(final Integer saveNum) {
        this.saveNum = saveNum;
    }

    public void setExamNo(final String examNo) {
        this.examNo = examNo;
    }

    public void setFormStatus(final Integer formStatus) {
        this.formStatus = formStatus;
    }

    public void setEditReportUserCode(final String editReportUserCode) {
        this.editReportUserCode = editReportUserCode;
    }

    public void setEditReportUserName(final String editReportUserName) {
        this.editReportUserName = editReportUserName;
    }

    public void setEditReportTime(final Date editReportTime) {
        this.editReportTime = editReportTime;
    }

    public void setVerifyReportUserCode(final String verifyReportUserCode) {
        this.verifyReportUserCode = verifyReportUserCode;
    }

    public void setVerifyReportUserName(final String verifyReportUserName) {
        this.verifyReportUserName = verifyReportUserName;
    }

    public void setVerifyReportTime(final Date verifyReportTime) {
        this.verifyReportTime = verifyReportTime;
    }

    public void setVerifyMsg(final String verifyMsg) {
        this.verifyMsg = verifyMsg;
    }

    public void setFormDataRecordId(final String formDataRecordId) {
        this.formDataRecordId = formDataRecordId;
    }

    public void setPdfPath(final String pdfPath) {
        this.pdfPath = pdfPath;
    }

    /**
     * Field-by-field equality over every instance field, in declaration order, returning false at
     * the first mismatch. Reference fields use a null-safe check: both null counts as a match, one
     * null is a mismatch, otherwise the field's own equals decides.
     */
    public boolean equals(final Object o) {
        // Identity shortcut. It also guarantees reflexivity cheaply, before any of the field
        // comparisons run.
        if (o == this) {
            return true;
        }
        // Rejects null and unrelated types in one test, because instanceof is false for null.
        if (!(o instanceof BdFormVO)) {
            return false;
        }
        BdFormVO other = (BdFormVO)o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // demand its own type can therefore refuse comparison with a plain BdFormVO, keeping
        // a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) {
            return false;
        }
        // Trace: this id null and other id null falls through to the next field. This id "A" with
        // other id null reaches "A".equals(null), which is false, so the method returns false.
        // This id null with other id "A" hits the inner check and returns false.
        Object this$id = getId();
        Object other$id = other.getId();
        if (this$id == null) {
            if (other$id != null) {
                return false;
            }
        } else if (!this$id.equals(other$id)) {
            return false;
        }
        Object this$patientId = getPatientId();
        Object other$patientId = other.getPatientId();
        if (this$patientId ==null){
            if (other$patientId !=null){
                return false;
            }
        }else if (!this$patientId.equals(other$patientId)){
            return false;
        }
        Object this$formName = getFormName();
        Object other$formName = other.getFormName();
        if (this$formName ==null){
            if (other$formName !=null){
                return false;
            }
        }else if (!this$formName.equals(other$formName)){
            return false;
        }
        Object this$formDate = getFormDate();
        Object other$formDate = other.getFormDate();
        if (this$formDate ==null){
            if (other$formDate !=null){
                return false;
            }
        }else if(!this$formDate.equals(other$formDate)){
            return false;
        }
        Object this$typeCode = getTypeCode();
        Object other$typeCode = other.getTypeCode();
        if (this$typeCode == null) {
            if (other$typeCode != null) {
                return false;
            }
        } else if (!this$typeCode.equals(other$typeCode)) {
            return false;
        }Object this$templateId = getTemplateId();
        Object other$templateId = other.getTemplateId();
        if (this$templateId ==null){
            if (other$templateId !=null){
                return false;
            }
        }else if (!this$templateId.equals(other$templateId)){
            return false;
        }
        Object this$archiveId = getArchiveId();
        Object other$archiveId = other.getArchiveId();
        if (this$archiveId == null) {
            if (other$archiveId != null) {
                return false;
            }
        } else if (!this$archiveId.equals(other$archiveId)) {
            return false;
        } Object this$templateCode = getTemplateCode();
        Object other$templateCode = other.getTemplateCode();
        if (this$templateCode == null) {
            if (other$templateCode != null) {
                return false;
            }
        } else if (!this$templateCode.equals(other$templateCode)) {
            return false;
        } Object this$bindTableName = getBindTableName();
        Object other$bindTableName = other.getBindTableName();
        if (this$bindTableName == null) {
            if (other$bindTableName != null) {
                return false;
            }
        } else if (!this$bindTableName.equals(other$bindTableName)) {
            return false;
        } Object this$selectViewName = getSelectViewName();
        Object other$selectViewName = other.getSelectViewName();
        if (this$selectViewName == null) {
            if (other$selectViewName != null) {
                return false;
            }
        } else if (!this$selectViewName.equals(other$selectViewName)) {
            return false;
        } Object this$isSave = getIsSave();
        Object other$isSave = other.getIsSave();
        if (this$isSave == null) {
            if (other$isSave != null) {
                return false;
            }
        } else if (!this$isSave.equals(other$isSave)) {
            return false;
        } Object this$saveDate = getSaveDate();
        Object other$saveDate = other.getSaveDate();
        if (this$saveDate == null) {
            // Dates are compared by their millisecond value through Date.equals. Mutating a shared
            // Date after it was set therefore changes the result here.
            if (other$saveDate != null) {
                return false;
            }
        } else if (!this$saveDate.equals(other$saveDate)) {
            return false;
        } Object this$saveUserCode = getSaveUserCode();
        Object other$saveUserCode = other.getSaveUserCode();
        if (this$saveUserCode == null) {
            if (other$saveUserCode != null) {
                return false;
            }
        } else if (!this$saveUserCode.equals(other$saveUserCode)) {
            return false;
        } Object this$saveUserName = getSaveUserName();
        Object other$saveUserName = other.getSaveUserName();
        if (this$saveUserName == null) {
            if (other$saveUserName != null) {
                return false;
            }
        } else if (!this$saveUserName.equals(other$saveUserName)) {
            return false;
        } Object this$createDate = getCreateDate();
        Object other$createDate = other.getCreateDate();
        if (this$createDate == null) {
            if (other$createDate != null) {
                return false;
            }
        } else if (!this$createDate.equals(other$createDate)) {
            return false;
        }
        Object this$htmlPath = getHtmlPath();
        Object other$htmlPath = other.getHtmlPath();
        if (this$htmlPath == null) {
            if (other$htmlPath != null) {
                return false;
            }
        } else if (!this$htmlPath.equals(other$htmlPath)) {
            return false;
        } Object this$isDelete = getIsDelete();
        Object other$isDelete = other.getIsDelete();
        if (this$isDelete == null) {
            if (other$isDelete != null) {
                return false;
            }
        } else if (!this$isDelete.equals(other$isDelete)) {
            return false;
        } Object this$delUserCode = getDelUserCode();
        Object other$delUserCode = other.getDelUserCode();
        if (this$delUserCode == null) {
            if (other$delUserCode != null) {
                return false;
            }
        } else if (!this$delUserCode.equals(other$delUserCode)) {
            return false;
        } Object this$delUserName = getDelUserName();
        Object other$delUserName = other.getDelUserName();
        if (this$delUserName == null) {
            if (other$delUserName != null) {
                return false;
            }
        } else if (!this$delUserName.equals(other$delUserName)) {
            return false;
        } Object this$delDate = getDelDate();
        Object other$delDate = other.getDelDate();
        if (this$delDate == null) {
            if (other$delDate != null) {
                return false;
            }
        } else if (!this$delDate.equals(other$delDate)) {
            return false;
        } Object this$ftpPath = getFtpPath();
        Object other$ftpPath = other.getFtpPath();
        if (this$ftpPath == null) {
            if (other$ftpPath != null) {
                return false;
            }
        } else if (!this$ftpPath.equals(other$ftpPath)) {
            return false;
        } Object this$relationTemplateId = getRelationTemplateId();
        Object other$relationTemplateId = other.getRelationTemplateId();
        if (this$relationTemplateId == null) {
            if (other$relationTemplateId != null) {
                return false;
            }
        } else if (!this$relationTemplateId.equals(other$relationTemplateId)) {
            return false;
        } Object this$deptCode = getDeptCode();
        Object other$deptCode = other.getDeptCode();
        if (this$deptCode == null) {
            if (other$deptCode != null) {
                return false;
            }
        } else if (!this$deptCode.equals(other$deptCode)) {
            return false;
        } Object this$orgCode = getOrgCode();
        Object other$orgCode = other.getOrgCode();
        if (this$orgCode == null) {
            if (other$orgCode != null) {
                return false;
            }
        } else if (!this$orgCode.equals(other$orgCode)) {
            return false;
        }
        // The primitive flag is compared by value with !=. This is the one field with no null
        // branch, because an int cannot be null.
        if (getIsLock() != other.getIsLock()) {
            return false;
        } Object this$lockUserCode = getLockUserCode();
        Object other$lockUserCode = other.getLockUserCode();
        if (this$lockUserCode == null) {
            if (other$lockUserCode != null) {
                return false;
            }
        } else if (!this$lockUserCode.equals(other$lockUserCode)) {
            return false;
        } Object this$lockUserName = getLockUserName();
        Object other$lockUserName = other.getLockUserName();
        if (this$lockUserName == null) {
            if (other$lockUserName != null) {
                return false;
            }
        } else if (!this$lockUserName.equals(other$lockUserName)) {
            return false;
        } Object this$jzNumber = getJzNumber();
        Object other$jzNumber = other.getJzNumber();
        if (this$jzNumber == null) {
            if (other$jzNumber != null) {
                return false;
            }
        } else if (!this$jzNumber.equals(other$jzNumber)) {
            return false;
        } Object this$xmlDataFilePath = getXmlDataFilePath();
        Object other$xmlDataFilePath = other.getXmlDataFilePath();
        if (this$xmlDataFilePath == null) {
            if (other$xmlDataFilePath != null) {
                return false;
            }
        } else if (!this$xmlDataFilePath.equals(other$xmlDataFilePath)) {
            return false;
        } Object this$jsonDataFilePath = getJsonDataFilePath();
        Object other$jsonDataFilePath = other.getJsonDataFilePath();
        if (this$jsonDataFilePath == null) {
            if (other$jsonDataFilePath != null) {
                return false;
            }
        } else if (!this$jsonDataFilePath.equals(other$jsonDataFilePath)) {
            return false;
        } Object this$saveNum = getSaveNum();
        Object other$saveNum = other.getSaveNum();
        if (this$saveNum == null) {
            if (other$saveNum != null) {
                return false;
            }
        } else if (!this$saveNum.equals(other$saveNum)) {
            return false;
        } Object this$examNo = getExamNo();
        Object other$examNo = other.getExamNo();
        if (this$examNo == null) {
            if (other$examNo != null) {
                return false;
            }
        } else if (!this$examNo.equals(other$examNo)) {
            return false;
        } Object this$formStatus = getFormStatus();
        Object other$formStatus = other.getFormStatus();
        if (this$formStatus == null) {
            if (other$formStatus != null) {
                return false;
            }
        } else if (!this$formStatus.equals(other$formStatus)) {
            return false;
        } Object this$editReportUserCode = getEditReportUserCode();
        Object other$editReportUserCode = other.getEditReportUserCode();
        if (this$editReportUserCode == null) {
            if (other$editReportUserCode != null) {
                return false;
            }
        } else if (!this$editReportUserCode.equals(other$editReportUserCode)) {
            return false;
        } Object this$editReportUserName = getEditReportUserName();
        Object other$editReportUserName = other.getEditReportUserName();
        if (this$editReportUserName == null) {
            if (other$editReportUserName != null) {
                return false;
            }
        } else if (!this$editReportUserName.equals(other$editReportUserName)) {
            return false;
        } Object this$editReportTime = getEditReportTime();
        Object other$editReportTime = other.getEditReportTime();
        if (this$editReportTime == null) {
            if (other$editReportTime != null) {
                return false;
            }
        } else if (!this$editReportTime.equals(other$editReportTime)) {
            return false;
        }
        Object this$verifyReportUserCode = getVerifyReportUserCode();
        Object other$verifyReportUserCode = other.getVerifyReportUserCode();
        if (this$verifyReportUserCode == null) {
            if (other$verifyReportUserCode != null) {
                return false;
            }
        } else if (!this$verifyReportUserCode.equals(other$verifyReportUserCode)) {
            return false;
        } Object this$verifyReportUserName = getVerifyReportUserName();
        Object other$verifyReportUserName = other.getVerifyReportUserName();
        if (this$verifyReportUserName == null) {
            if (other$verifyReportUserName != null) {
                return false;
            }
        } else if (!this$verifyReportUserName.equals(other$verifyReportUserName)) {
            return false;
        } Object this$verifyReportTime = getVerifyReportTime();
        Object other$verifyReportTime = other.getVerifyReportTime();
        if (this$verifyReportTime == null) {
            if (other$verifyReportTime != null) {
                return false;
            }
        } else if (!this$verifyReportTime.equals(other$verifyReportTime)) {
            return false;
        } Object this$verifyMsg = getVerifyMsg();
        Object other$verifyMsg = other.getVerifyMsg();
        if (this$verifyMsg == null) {
            if (other$verifyMsg != null) {
                return false;
            }
        } else if (!this$verifyMsg.equals(other$verifyMsg)) {
            return false;
        } Object this$formDataRecordId = getFormDataRecordId();
        Object other$formDataRecordId = other.getFormDataRecordId();
        if (this$formDataRecordId == null) {
            if (other$formDataRecordId != null) {
                return false;
            }
        } else if (!this$formDataRecordId.equals(other$formDataRecordId)) {
            return false;
        }
        // The last field ends the method: a match returns true, and every other case falls to the
        // final false. That ordering is why a new field must be checked before this block, or it
        // will never be compared.
        Object this$pdfPath = getPdfPath();
        Object other$pdfPath = other.getPdfPath();
        if (this$pdfPath == null) {
            if (other$pdfPath == null) {
                return true;
            }
        } else {
            if (this$pdfPath.equals(other$pdfPath)){
                return true;
            }
        }
        // Reached only when pdfPath differs, that is, one side is null and the other is not, or
        // both are set but unequal.
        return false;
    }

    /**
     * A protected hook that equals calls on the other object. A subclass that adds fields should
     * override it to test for its own type; otherwise a base instance and a subclass instance
     * could compare equal while ignoring the extra fields.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BdFormVO;
    }

    /**
     * Folds every field into one int, in the same order equals checks them, so equal instances
     * always give equal hashes. Each step computes result = result * 59 + fieldHash, with 43
     * standing in for a null field. Overflow simply wraps in int arithmetic.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        // Worked start: result begins at 1. A null id gives 1 * 59 + 43 = 102. A null patientId
        // then gives 102 * 59 + 43 = 6018 + 43 = 6061, and so on through the fields.
        Object $id = getId();
        result = result * 59 + ($id == null ? 43 : $id.hashCode());
        Object $patientId = getPatientId();
        result = result * 59 + ($patientId == null ? 43 : $patientId.hashCode());
        Object $formName = getFormName();
        result = result * 59 + ($formName == null ? 43 : $formName.hashCode());
        Object $formDate = getFormDate();
        result = result * 59 + ($formDate == null ? 43 : $formDate.hashCode());
        Object $typeCode = getTypeCode();
        result = result * 59 + ($typeCode == null ? 43 : $typeCode.hashCode());
        Object $templateId = getTemplateId();
        result = result * 59 + ($templateId == null ? 43 : $templateId.hashCode());
        Object $archiveId = getArchiveId();
        result = result * 59 + ($archiveId == null ? 43 : $archiveId.hashCode());
        Object $templateCode = getTemplateCode();
        result = result * 59 + ($templateCode == null ? 43 : $templateCode.hashCode());
        Object $bindTableName = getBindTableName();
        result = result * 59 + ($bindTableName == null ? 43 : $bindTableName.hashCode());
        Object $selectViewName = getSelectViewName();
        result = result * 59 + ($selectViewName == null ? 43 : $selectViewName.hashCode());
        Object $isSave = getIsSave();
        result = result * 59 + ($isSave == null ? 43 : $isSave.hashCode());
        // Date.hashCode depends on the stored time value. Changing a shared Date after insertion
        // into a HashMap or HashSet moves this object's hash away from its bucket.
        Object $saveDate = getSaveDate();
        result = result * 59 + ($saveDate == null ? 43 : $saveDate.hashCode());
        Object $saveUserCode = getSaveUserCode();
        result = result * 59 + ($saveUserCode == null ? 43 : $saveUserCode.hashCode());
        Object $saveUserName = getSaveUserName();
        result = result * 59 + ($saveUserName == null ? 43 : $saveUserName.hashCode());
        Object $createDate = getCreateDate();
        result = result * 59 + ($createDate == null ? 43 : $createDate.hashCode());
        Object $htmlPath = getHtmlPath();
        result = result * 59 + ($htmlPath == null ? 43 : $htmlPath.hashCode());
        Object $isDelete = getIsDelete();
        result = result * 59 + ($isDelete == null ? 43 : $isDelete.hashCode());
        Object $delUserCode = getDelUserCode();
        result = result * 59 + ($delUserCode == null ? 43 : $delUserCode.hashCode());
        Object $delUserName = getDelUserName();
        result = result * 59 + ($delUserName == null ? 43 : $delUserName.hashCode());
        Object $delDate = getDelDate();
        result = result * 59 + ($delDate == null ? 43 : $delDate.hashCode());
        Object $ftpPath = getFtpPath();
        result = result * 59 + ($ftpPath == null ? 43 : $ftpPath.hashCode());
        Object $relationTemplateId = getRelationTemplateId();
        result = result * 59 + ($relationTemplateId == null ? 43 : $relationTemplateId.hashCode());
        Object $deptCode = getDeptCode();
        result = result * 59 + ($deptCode == null ? 43 : $deptCode.hashCode());
        Object $orgCode = getOrgCode();
        result = result * 59 + ($orgCode == null ? 43 : $orgCode.hashCode());
        // Adds the primitive directly rather than through a null check. For example, a result of
        // 102 before this step becomes 102 * 59 + 1 = 6019 when isLock is 1.
        result = result * 59 + getIsLock();
        Object $lockUserCode = getLockUserCode();
        result = result * 59 + ($lockUserCode == null ? 43 : $lockUserCode.hashCode());
        Object $lockUserName = getLockUserName();
        result = result * 59 + ($lockUserName == null ? 43 : $lockUserName.hashCode());
        Object $jzNumber = getJzNumber();
        result = result * 59 + ($jzNumber == null ? 43 : $jzNumber.hashCode());
        Object $xmlDataFilePath = getXmlDataFilePath();
        result = result * 59 + ($xmlDataFilePath == null ? 43 : $xmlDataFilePath.hashCode());
        Object $jsonDataFilePath = getJsonDataFilePath();
        result = result * 59 + ($jsonDataFilePath == null ? 43 : $jsonDataFilePath.hashCode());
        Object $saveNum = getSaveNum();
        result = result * 59 + ($saveNum == null ? 43 : $saveNum.hashCode());
        Object $examNo = getExamNo();
        result = result * 59 + ($examNo == null ? 43 : $examNo.hashCode());
        Object $formStatus = getFormStatus();
        result = result * 59 + ($formStatus == null ? 43 : $formStatus.hashCode());
        Object $editReportUserCode = getEditReportUserCode();
        result = result * 59 + ($editReportUserCode == null ? 43 : $editReportUserCode.hashCode());
        Object $editReportUserName = getEditReportUserName();
        result = result * 59 + ($editReportUserName == null ? 43 : $editReportUserName.hashCode());
        Object $editReportTime = getEditReportTime();
        result = result * 59 + ($editReportTime == null ? 43 : $editReportTime.hashCode());
        Object $verifyReportUserCode = getVerifyReportUserCode();
        result = result * 59 + ($verifyReportUserCode == null ? 43 : $verifyReportUserCode.hashCode());
        Object $verifyReportUserName = getVerifyReportUserName();
        result = result * 59 + ($verifyReportUserName == null ? 43 : $verifyReportUserName.hashCode());
        Object $verifyReportTime = getVerifyReportTime();
        result = result * 59 + ($verifyReportTime == null ? 43 : $verifyReportTime.hashCode());
        Object $verifyMsg = getVerifyMsg();
        result = result * 59 + ($verifyMsg == null ? 43 : $verifyMsg.hashCode());
        Object $formDataRecordId = getFormDataRecordId();
        result = result * 59 + ($formDataRecordId == null ? 43 : $formDataRecordId.hashCode());
        Object $pdfPath = getPdfPath();
        // The final fold uses pdfPath, matching the last field equals compares. New fields must be
        // added to both methods in the same way so equal objects keep equal hashes.
        result = result * 59 + ($pdfPath == null ? 43 : $pdfPath.hashCode());
        return result;
    }

    /**
     * Builds a single-line text of every field as name=value, in declaration order. Null
     * references print as "null", isLock prints as a number, and Date fields use Date.toString, so
     * the output follows the JVM's default time zone. It calls no other object's methods beyond
     * those values' own toString.
     */
    public String toString() {
        return "BdFormVO(id=" + getId() + ", patientId=" + getPatientId() + ", formName=" + getFormName() + ", formDate=" + getFormDate() + ", typeCode=" + getTypeCode() + ", templateId=" + getTemplateId() + ", archiveId=" + getArchiveId() + ", templateCode=" + getTemplateCode() + ", bindTableName=" + getBindTableName() + ", selectViewName=" + getSelectViewName() + ", isSave=" + getIsSave() + ", saveDate=" + getSaveDate() + ", saveUserCode=" + getSaveUserCode() + ", saveUserName=" + getSaveUserName() + ", createDate=" + getCreateDate() + ", htmlPath=" + getHtmlPath() + ", isDelete=" + getIsDelete() + ", delUserCode=" + getDelUserCode() + ", delUserName=" + getDelUserName() + ", delDate=" + getDelDate() + ", ftpPath=" + getFtpPath() + ", relationTemplateId=" + getRelationTemplateId() + ", deptCode=" + getDeptCode() + ", orgCode=" + getOrgCode() + ", isLock=" + getIsLock() + ", lockUserCode=" + getLockUserCode() + ", lockUserName=" + getLockUserName() + ", jzNumber=" + getJzNumber() + ", xmlDataFilePath=" + getXmlDataFilePath() + ", jsonDataFilePath=" + getJsonDataFilePath() + ", saveNum=" + getSaveNum() + ", examNo=" + getExamNo() + ", formStatus=" + getFormStatus() + ", editReportUserCode=" + getEditReportUserCode() + ", editReportUserName=" + getEditReportUserName() + ", editReportTime=" + getEditReportTime() + ", verifyReportUserCode=" + getVerifyReportUserCode() + ", verifyReportUserName=" + getVerifyReportUserName() + ", verifyReportTime=" + getVerifyReportTime() + ", verifyMsg=" + getVerifyMsg() + ", formDataRecordId=" + getFormDataRecordId() + ", pdfPath=" + getPdfPath() + ")";
    }
}
