/*
 * Carries what a caller gets when loading a form's report: the template content, whether and how
 * often it was saved, who saved it and when, its status, who holds the lock, a file path, and the
 * report values as a string-keyed map. BdFormService.getFormData returns this type. Equality,
 * hashing and toString cover all twelve fields, and the date and map are compared by their own
 * equals.
 */
package io.briletec.modules.bdform.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * 获取表单内容VO
 *
 */
public class BdFormDataVO implements Serializable {
    /**
     * Fixed serialization version; keep it unless older serialized instances should stop loading.
     * Every dataMap value must itself be serializable or serializing this object fails.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 是否保存过表单报告单
     */
    private Integer isSave;

    /**
     * 模板内容
     */
    private String content;

    /**
     * 保存次数
     */
    private Integer saveNum;


    /**
     * No format check is applied; null is allowed and compared null-safely in equals.
     */
    private String examNo;

    /**
     * 表单状态
     */
    private Integer formStatus;

    private String saveUserName;

    /**
     * Kept as a mutable Date; getSaveDate hands back this same instance, so changing it afterwards
     * also changes this object and its hash.
     */
    private Date saveDate;

    /**
     * 是否加锁
     */
    private int isLock;

    /**
     * 加锁人员账号
     */
    private String lockUserCode;

    /**
     * 加锁人员姓名
     */
    private String lockUserName;

    /**
     * 文件路径
     */
    private String filePath;

    /**
     * 具体报告单内容
     */
    private Map<String, Object> dataMap;


    /**
     * isSave and saveNum are Integer, so they may be null, unlike the primitive isLock.
     */
    public Integer getIsSave() {
        return isSave;
    }

    public String getContent() {
        return content;
    }

    public Integer getSaveNum() {
        return saveNum;
    }

    public String getExamNo() {
        return examNo;
    }

    public Integer getFormStatus() {
        return formStatus;
    }

    public String getSaveUserName() {
        return saveUserName;
    }

    public Date getSaveDate() {
        return saveDate;
    }

    /**
     * Primitive int: it starts at 0 and can never be null, so an unset lock flag and zero look the
     * same to a caller.
     */
    public int getIsLock() {
        return isLock;
    }

    public String getLockUserCode() {
        return lockUserCode;
    }

    public String getLockUserName() {
        return lockUserName;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Returns the stored map itself, not a copy; edits through it change this object.
     */
    public Map<String, Object> getDataMap() {
        return dataMap;
    }

    public void setIsSave(Integer isSave) {
        this.isSave = isSave;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSaveNum(Integer saveNum) {
        this.saveNum = saveNum;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setFormStatus(Integer formStatus) {
        this.formStatus = formStatus;
    }

    public void setSaveUserName(String saveUserName) {
        this.saveUserName = saveUserName;
    }

    public void setSaveDate(Date saveDate) {
        this.saveDate = saveDate;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public void setLockUserCode(String lockUserCode) {
        this.lockUserCode = lockUserCode;
    }

    public void setLockUserName(String lockUserName) {
        this.lockUserName = lockUserName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Stores the reference as given, so the caller keeps sharing the map.
     */
    public void setDataMap(Map<String, Object> dataMap) {
        this.dataMap = dataMap;
    }

    /**
     * Compares the twelve fields in declaration order, null-safely, returning false at the first
     * mismatch; dataMap follows Map.equals, so two maps with the same entries match whatever their
     * implementation class.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BdFormDataVO)) return false;
        final BdFormDataVO other = (BdFormDataVO) o;
        // Lets a subclass that narrows canEqual refuse equality in both directions, keeping equals
        // symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$isSave = this.getIsSave();
        final Object other$isSave = other.getIsSave();
        if (this$isSave == null ? other$isSave != null : !this$isSave.equals(other$isSave)) return false;
        final Object this$content = this.getContent();
        final Object other$content = other.getContent();
        if (this$content == null ? other$content != null : !this$content.equals(other$content)) return false;
        final Object this$saveNum = this.getSaveNum();
        final Object other$saveNum = other.getSaveNum();
        if (this$saveNum == null ? other$saveNum != null : !this$saveNum.equals(other$saveNum)) return false;
        final Object this$examNo = this.getExamNo();
        final Object other$examNo = other.getExamNo();
        if (this$examNo == null ? other$examNo != null : !this$examNo.equals(other$examNo)) return false;
        final Object this$formStatus = this.getFormStatus();
        final Object other$formStatus = other.getFormStatus();
        if (this$formStatus == null ? other$formStatus != null : !this$formStatus.equals(other$formStatus))
            return false;
        final Object this$saveUserName = this.getSaveUserName();
        final Object other$saveUserName = other.getSaveUserName();
        if (this$saveUserName == null ? other$saveUserName != null : !this$saveUserName.equals(other$saveUserName))
            return false;
        final Object this$saveDate = this.getSaveDate();
        final Object other$saveDate = other.getSaveDate();
        if (this$saveDate == null ? other$saveDate != null : !this$saveDate.equals(other$saveDate)) return false;
        // isLock is compared directly since a primitive has no null case.
        if (this.getIsLock() != other.getIsLock()) return false;
        final Object this$lockUserCode = this.getLockUserCode();
        final Object other$lockUserCode = other.getLockUserCode();
        if (this$lockUserCode == null ? other$lockUserCode != null : !this$lockUserCode.equals(other$lockUserCode))
            return false;
        final Object this$lockUserName = this.getLockUserName();
        final Object other$lockUserName = other.getLockUserName();
        if (this$lockUserName == null ? other$lockUserName != null : !this$lockUserName.equals(other$lockUserName))
            return false;
        final Object this$filePath = this.getFilePath();
        final Object other$filePath = other.getFilePath();
        if (this$filePath == null ? other$filePath != null : !this$filePath.equals(other$filePath)) return false;
        final Object this$dataMap = this.getDataMap();
        final Object other$dataMap = other.getDataMap();
        if (this$dataMap == null ? other$dataMap != null : !this$dataMap.equals(other$dataMap)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof BdFormDataVO;
    }

    /**
     * Folds each field in order as result*59 plus its hash, using 43 for null; for example a null
     * isSave gives 1*59+43 = 102 as the first step. Overflow wraps silently, and equal objects get
     * equal hashes because the same fields are used as in equals.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $isSave = this.getIsSave();
        result = result * PRIME + ($isSave == null ? 43 : $isSave.hashCode());
        final Object $content = this.getContent();
        result = result * PRIME + ($content == null ? 43 : $content.hashCode());
        final Object $saveNum = this.getSaveNum();
        result = result * PRIME + ($saveNum == null ? 43 : $saveNum.hashCode());
        final Object $examNo = this.getExamNo();
        result = result * PRIME + ($examNo == null ? 43 : $examNo.hashCode());
        final Object $formStatus = this.getFormStatus();
        result = result * PRIME + ($formStatus == null ? 43 : $formStatus.hashCode());
        final Object $saveUserName = this.getSaveUserName();
        result = result * PRIME + ($saveUserName == null ? 43 : $saveUserName.hashCode());
        final Object $saveDate = this.getSaveDate();
        result = result * PRIME + ($saveDate == null ? 43 : $saveDate.hashCode());
        // isLock adds its own value, so a lock value of 1 contributes 1 where a null object field
        // would contribute 43.
        result = result * PRIME + this.getIsLock();
        final Object $lockUserCode = this.getLockUserCode();
        result = result * PRIME + ($lockUserCode == null ? 43 : $lockUserCode.hashCode());
        final Object $lockUserName = this.getLockUserName();
        result = result * PRIME + ($lockUserName == null ? 43 : $lockUserName.hashCode());
        final Object $filePath = this.getFilePath();
        result = result * PRIME + ($filePath == null ? 43 : $filePath.hashCode());
        final Object $dataMap = this.getDataMap();
        result = result * PRIME + ($dataMap == null ? 43 : $dataMap.hashCode());
        return result;
    }

    /**
     * Includes the full content string and every dataMap entry, so the output grows with the
     * report size.
     */
    public String toString() {
        return "BdFormDataVO(isSave=" + this.getIsSave() + ", content=" + this.getContent() + ", saveNum=" + this.getSaveNum() + ", examNo=" + this.getExamNo() + ", formStatus=" + this.getFormStatus() + ", saveUserName=" + this.getSaveUserName() + ", saveDate=" + this.getSaveDate() + ", isLock=" + this.getIsLock() + ", lockUserCode=" + this.getLockUserCode() + ", lockUserName=" + this.getLockUserName() + ", filePath=" + this.getFilePath() + ", dataMap=" + this.getDataMap() + ")";
    }
}
