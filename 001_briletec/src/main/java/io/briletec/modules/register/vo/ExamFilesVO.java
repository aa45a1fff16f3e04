/*
 * Carries the attributes of one exam file record as a serializable bean with no logic beyond
 * access and value comparison. It holds identifiers, name, path, source, type, a date, a number,
 * status and flag values, and the id, name and time fields under the relieve and upload prefixes.
 * Instances start with every field null and are filled through setters. They are compared, hashed
 * and printed through the getters across all seventeen fields in declaration order, and two
 * instances are equal only when every one of those fields matches, nulls included.
 */
package io.briletec.modules.register.vo;

import java.io.Serializable;
import java.util.Date;

public class ExamFilesVO implements Serializable {

	/**
	 * Java serialization checks this value when reading an instance back, and a stream written by
	 * a class with a different value fails to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * No field has a default, so every property reads null until its setter runs. The Integer
	 * fields can therefore hold null apart from 0, and equals treats two nulls as a match.
	 */
	private Integer recId;

    private Integer seriesId;

    private Integer fileId;

    private String fileName;

    private String filePath;

    private String fileSource;

    private String fileType;

    /**
     * The Date fields hold mutable objects. Getters return and setters store the same Date
     * instance, so changing that object later changes this bean's equality and hash.
     */
    private Date fileDate;

    private Integer fileNo;

    /**
     * fileStatus and isUseFlag are boxed Integers compared with Integer.equals, so equal numeric
     * values match even when they are different objects.
     */
    private Integer fileStatus;

    private Integer isUseFlag;

    private String relieveUserId;

    private String relieveUserName;

    private Date relieveTime;

    private String uploadUserId;

    private String uploadUserName;

    private Date relateTime;

    /**
     * Getters return fields directly. Equals, hashCode and toString all go through them, so a
     * subclass overriding a getter changes all three.
     */
    public Integer getRecId() {
        return this.recId;
    }

    public Integer getSeriesId() {
        return this.seriesId;
    }

    public Integer getFileId() {
        return this.fileId;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public String getFileSource() {
        return this.fileSource;
    }

    public String getFileType() {
        return this.fileType;
    }

    public Date getFileDate() {
        return this.fileDate;
    }

    public Integer getFileNo() {
        return this.fileNo;
    }

    public Integer getFileStatus() {
        return this.fileStatus;
    }

    public Integer getIsUseFlag() {
        return this.isUseFlag;
    }

    public String getRelieveUserId() {
        return this.relieveUserId;
    }

    public String getRelieveUserName() {
        return this.relieveUserName;
    }

    public Date getRelieveTime() {
        return this.relieveTime;
    }

    public String getUploadUserId() {
        return this.uploadUserId;
    }

    public String getUploadUserName() {
        return this.uploadUserName;
    }

    public Date getRelateTime() {
        return this.relateTime;
    }

    /**
     * Setters store the value exactly as passed, with no checks, and accept null for every field.
     */
    public void setRecId(final Integer recId) {
        this.recId = recId;
    }

    public void setSeriesId(final Integer seriesId) {
        this.seriesId = seriesId;
    }

    public void setFileId(final Integer fileId) {
        this.fileId = fileId;
    }

    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(final String filePath) {
        this.filePath = filePath;
    }

    public void setFileSource(final String fileSource) {
        this.fileSource = fileSource;
    }

    public void setFileType(final String fileType) {
        this.fileType = fileType;
    }

    public void setFileDate(final Date fileDate) {
        this.fileDate = fileDate;
    }

    public void setFileNo(final Integer fileNo) {
        this.fileNo = fileNo;
    }

    public void setFileStatus(final Integer fileStatus) {
        this.fileStatus = fileStatus;
    }

    public void setIsUseFlag(final Integer isUseFlag) {
        this.isUseFlag = isUseFlag;
    }

    public void setRelieveUserId(final String relieveUserId) {
        this.relieveUserId = relieveUserId;
    }

    public void setRelieveUserName(final String relieveUserName) {
        this.relieveUserName = relieveUserName;
    }

    public void setRelieveTime(final Date relieveTime) {
        this.relieveTime = relieveTime;
    }

    public void setUploadUserId(final String uploadUserId) {
        this.uploadUserId = uploadUserId;
    }

    public void setUploadUserName(final String uploadUserName) {
        this.uploadUserName = uploadUserName;
    }

    public void setRelateTime(final Date relateTime) {
        this.relateTime = relateTime;
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ExamFilesVO)) return false;
        final ExamFilesVO other = (ExamFilesVO) o;
        // Asking the other object's canEqual lets a subclass that overrides canEqual refuse
        // equality with a plain ExamFilesVO, so a.equals(b) and b.equals(a) agree.
        if (!other.canEqual((Object) this)) return false;
        // Each block compares one field null-safely: both null counts as equal, one null does not,
        // and otherwise the field's own equals decides. The first mismatch returns false, and
        // later fields are not read.
        final Object this$recId = this.getRecId();
        final Object other$recId = other.getRecId();
        if (this$recId == null ? other$recId != null : !this$recId.equals(other$recId)) return false;
        final Object this$seriesId = this.getSeriesId();
        final Object other$seriesId = other.getSeriesId();
        if (this$seriesId == null ? other$seriesId != null : !this$seriesId.equals(other$seriesId)) return false;
        final Object this$fileId = this.getFileId();
        final Object other$fileId = other.getFileId();
        if (this$fileId == null ? other$fileId != null : !this$fileId.equals(other$fileId)) return false;
        final Object this$fileName = this.getFileName();
        final Object other$fileName = other.getFileName();
        if (this$fileName == null ? other$fileName != null : !this$fileName.equals(other$fileName)) return false;
        final Object this$filePath = this.getFilePath();
        final Object other$filePath = other.getFilePath();
        if (this$filePath == null ? other$filePath != null : !this$filePath.equals(other$filePath)) return false;
        final Object this$fileSource = this.getFileSource();
        final Object other$fileSource = other.getFileSource();
        if (this$fileSource == null ? other$fileSource != null : !this$fileSource.equals(other$fileSource))
            return false;
        final Object this$fileType = this.getFileType();
        final Object other$fileType = other.getFileType();
        if (this$fileType == null ? other$fileType != null : !this$fileType.equals(other$fileType)) return false;
        final Object this$fileDate = this.getFileDate();
        final Object other$fileDate = other.getFileDate();
        // Date.equals compares millisecond time values, so two distinct Date objects for the same
        // instant match.
        if (this$fileDate == null ? other$fileDate != null : !this$fileDate.equals(other$fileDate)) return false;
        final Object this$fileNo = this.getFileNo();
        final Object other$fileNo = other.getFileNo();
        if (this$fileNo == null ? other$fileNo != null : !this$fileNo.equals(other$fileNo)) return false;
        final Object this$fileStatus = this.getFileStatus();
        final Object other$fileStatus = other.getFileStatus();
        if (this$fileStatus == null ? other$fileStatus != null : !this$fileStatus.equals(other$fileStatus))
            return false;
        final Object this$isUseFlag = this.getIsUseFlag();
        final Object other$isUseFlag = other.getIsUseFlag();
        if (this$isUseFlag == null ? other$isUseFlag != null : !this$isUseFlag.equals(other$isUseFlag)) return false;
        final Object this$relieveUserId = this.getRelieveUserId();
        final Object other$relieveUserId = other.getRelieveUserId();
        if (this$relieveUserId == null ? other$relieveUserId != null : !this$relieveUserId.equals(other$relieveUserId))
            return false;
        final Object this$relieveUserName = this.getRelieveUserName();
        final Object other$relieveUserName = other.getRelieveUserName();
        if (this$relieveUserName == null ? other$relieveUserName != null : !this$relieveUserName.equals(other$relieveUserName))
            return false;
        final Object this$relieveTime = this.getRelieveTime();
        final Object other$relieveTime = other.getRelieveTime();
        // Like the other dates, relieveTime matches on the same instant, and a null on exactly one
        // side fails the comparison.
        if (this$relieveTime == null ? other$relieveTime != null : !this$relieveTime.equals(other$relieveTime))
            return false;
        final Object this$uploadUserId = this.getUploadUserId();
        final Object other$uploadUserId = other.getUploadUserId();
        if (this$uploadUserId == null ? other$uploadUserId != null : !this$uploadUserId.equals(other$uploadUserId))
            return false;
        final Object this$uploadUserName = this.getUploadUserName();
        final Object other$uploadUserName = other.getUploadUserName();
        if (this$uploadUserName == null ? other$uploadUserName != null : !this$uploadUserName.equals(other$uploadUserName))
            return false;
        final Object this$relateTime = this.getRelateTime();
        final Object other$relateTime = other.getRelateTime();
        if (this$relateTime == null ? other$relateTime != null : !this$relateTime.equals(other$relateTime))
            return false;
        // Reaching this line means all seventeen fields matched.
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ExamFilesVO;
    }

    public int hashCode() {
        // The hash walks the fields in the same order as equals and uses the same field values, so
        // equal objects produce equal hashes.
        final int PRIME = 59;
        int result = 1;
        final Object $recId = this.getRecId();
        // Each step multiplies by 59 and adds the field's hash, or 43 for null. With recId and
        // seriesId both null the result is 1*59+43=102, then 102*59+43=6061, and later steps wrap
        // around silently on int overflow.
        result = result * PRIME + ($recId == null ? 43 : $recId.hashCode());
        final Object $seriesId = this.getSeriesId();
        result = result * PRIME + ($seriesId == null ? 43 : $seriesId.hashCode());
        final Object $fileId = this.getFileId();
        result = result * PRIME + ($fileId == null ? 43 : $fileId.hashCode());
        final Object $fileName = this.getFileName();
        result = result * PRIME + ($fileName == null ? 43 : $fileName.hashCode());
        final Object $filePath = this.getFilePath();
        result = result * PRIME + ($filePath == null ? 43 : $filePath.hashCode());
        final Object $fileSource = this.getFileSource();
        result = result * PRIME + ($fileSource == null ? 43 : $fileSource.hashCode());
        final Object $fileType = this.getFileType();
        result = result * PRIME + ($fileType == null ? 43 : $fileType.hashCode());
        final Object $fileDate = this.getFileDate();
        result = result * PRIME + ($fileDate == null ? 43 : $fileDate.hashCode());
        final Object $fileNo = this.getFileNo();
        result = result * PRIME + ($fileNo == null ? 43 : $fileNo.hashCode());
        final Object $fileStatus = this.getFileStatus();
        result = result * PRIME + ($fileStatus == null ? 43 : $fileStatus.hashCode());
        final Object $isUseFlag = this.getIsUseFlag();
        result = result * PRIME + ($isUseFlag == null ? 43 : $isUseFlag.hashCode());
        final Object $relieveUserId = this.getRelieveUserId();
        result = result * PRIME + ($relieveUserId == null ? 43 : $relieveUserId.hashCode());
        final Object $relieveUserName = this.getRelieveUserName();
        result = result * PRIME + ($relieveUserName == null ? 43 : $relieveUserName.hashCode());
        final Object $relieveTime = this.getRelieveTime();
        result = result * PRIME + ($relieveTime == null ? 43 : $relieveTime.hashCode());
        final Object $uploadUserId = this.getUploadUserId();
        result = result * PRIME + ($uploadUserId == null ? 43 : $uploadUserId.hashCode());
        final Object $uploadUserName = this.getUploadUserName();
        result = result * PRIME + ($uploadUserName == null ? 43 : $uploadUserName.hashCode());
        final Object $relateTime = this.getRelateTime();
        result = result * PRIME + ($relateTime == null ? 43 : $relateTime.hashCode());
        return result;
    }

    /**
     * Prints every field, including path and user names. Null fields appear as the text null, and
     * dates appear in Date.toString form.
     */
    public String toString() {
        return "ExamFilesVO(recId=" + this.getRecId() + ", seriesId=" + this.getSeriesId() + ", fileId=" + this.getFileId() + ", fileName=" + this.getFileName() + ", filePath=" + this.getFilePath() + ", fileSource=" + this.getFileSource() + ", fileType=" + this.getFileType() + ", fileDate=" + this.getFileDate() + ", fileNo=" + this.getFileNo() + ", fileStatus=" + this.getFileStatus() + ", isUseFlag=" + this.getIsUseFlag() + ", relieveUserId=" + this.getRelieveUserId() + ", relieveUserName=" + this.getRelieveUserName() + ", relieveTime=" + this.getRelieveTime() + ", uploadUserId=" + this.getUploadUserId() + ", uploadUserName=" + this.getUploadUserName() + ", relateTime=" + this.getRelateTime() + ")";
    }
}
