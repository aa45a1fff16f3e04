/*
 * Carries one exam record's images: the record id, exam type and exam time, plus image files
 * grouped as a list of lists. equals, hashCode and toString each read every field through its
 * getter, so a new field has to be added to all three together.
 */
package io.briletec.modules.register.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 所有检查影像
 *
 */
public class AllExamFileVO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 检查记录id
     */
    private Integer recId;
    /**
     * 检查类型
     */
    private String fileType;
    /**
     * 检查时间
     */
    private Date fileDate;
    /**
     * 检查序列集合
     */
    private List<List<ExamFilesVO>> fileList;

    @Override
    public String toString() {
        return "AllExamFileVO(recId=" + this.getRecId() + ", fileType=" + this.getFileType() + ", fileDate=" + this.getFileDate() + ", fileList=" + this.getFileList() + ")";
    }

    public Integer getRecId() {
        return this.recId;
    }

    public String getFileType() {
        return this.fileType;
    }

    public Date getFileDate() {
        return this.fileDate;
    }

    /**
     * Returns the stored nested list itself, not a copy, so a caller that adds or removes series
     * changes this object and its hashCode.
     */
    public List<List<ExamFilesVO>> getFileList() {
        return this.fileList;
    }

    public void setRecId(final Integer recId) {
        this.recId = recId;
    }

    public void setFileType(final String fileType) {
        this.fileType = fileType;
    }

    /**
     * Date is mutable and kept by reference, so changing the passed Date later also changes
     * fileDate here.
     */
    public void setFileDate(final Date fileDate) {
        this.fileDate = fileDate;
    }

    public void setFileList(final List<List<ExamFilesVO>> fileList) {
        this.fileList = fileList;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AllExamFileVO)) return false;
        AllExamFileVO other = (AllExamFileVO) o;
        // Checking the other object's canEqual lets a subclass that overrides canEqual refuse
        // equality, so equals gives the same answer in both directions.
        if (!other.canEqual(this)) return false;
        Object this$recId = this.getRecId();
        Object other$recId = other.getRecId();
        if (this$recId == null ? other$recId != null : !this$recId.equals(other$recId)) return false;
        Object this$fileType = this.getFileType();
        Object other$fileType = other.getFileType();
        if (this$fileType == null ? other$fileType != null : !this$fileType.equals(other$fileType))
            return false;
        Object this$fileDate = this.getFileDate();
        Object other$fileDate = other.getFileDate();
        if (this$fileDate == null ? other$fileDate != null : !this$fileDate.equals(other$fileDate))
            return false;
        Object this$fileList = this.getFileList();
        Object other$fileList = other.getFileList();
        // List.equals compares the two lists element by element in order, so equality here depends
        // on ExamFilesVO.equals and on the order of series and files.
        if (this$fileList == null ? other$fileList != null : !this$fileList.equals(other$fileList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof AllExamFileVO;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $recId = this.getRecId();
        // Each field is folded in as result*59 plus its hash, with 43 for null; with all four
        // fields null this gives 102, then 6061, then 357642, then 21100921.
        result = result * PRIME + ($recId == null ? 43 : $recId.hashCode());
        Object $fileType = this.getFileType();
        result = result * PRIME + ($fileType == null ? 43 : $fileType.hashCode());
        Object $fileDate = this.getFileDate();
        result = result * PRIME + ($fileDate == null ? 43 : $fileDate.hashCode());
        Object $fileList = this.getFileList();
        result = result * PRIME + ($fileList == null ? 43 : $fileList.hashCode());
        return result;
    }
}
