/*
 * Holds the request fields for fetching original exam files: a required examNo plus optional
 * formId, fileSource, fileType and isAllFlag filters, each read and written through plain
 * accessors. equals and hashCode compare every field, so two requests with the same values can
 * stand in for each other as set members or map keys. toString prints all of the fields.
 */
package io.briletec.modules.register.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 获取设备原始检查文件
 *
 */
@ApiModel("获取设备原始检查文件")
public class GetDeviceExamFileParam implements Serializable {
    /**
     * A fixed stream identifier lets Java serialization match on this value instead of the class
     * shape. Older serialized forms therefore still load after compatible field changes, while
     * changing the value makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("检查号")
    @NotBlank(message="检查号不能为空",groups = {DefaultGroup.class})
    private String examNo;

    @ApiModelProperty("表单id")
    private String formId;

    /**
     * This is a String, unlike the Integer fileType, so its codes arrive as text such as "1";
     * nothing here limits it to the listed values.
     */
    @ApiModelProperty("文件类型，1：设备，2：手动采集")
    private String fileSource;

    @ApiModelProperty("文件类型，1：报告，2：影像")
    private Integer fileType;

    @ApiModelProperty("是否查看全部，1：是，2：否")
    private Integer isAllFlag;

    public String getExamNo() {
        return examNo;
    }

    public String getFormId() {
        return formId;
    }

    public String getFileSource() {
        return fileSource;
    }

    public Integer getFileType() {
        return fileType;
    }

    public Integer getIsAllFlag() {
        return isAllFlag;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setFileSource(String fileSource) {
        this.fileSource = fileSource;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

    public void setIsAllFlag(Integer isAllFlag) {
        this.isAllFlag = isAllFlag;
    }

    /**
     * Compares field by field through the getters and handles nulls: two nulls match, and a null
     * never matches a value. Calling other.canEqual lets a subclass that overrides canEqual refuse
     * plain instances, which keeps the result symmetric.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetDeviceExamFileParam)) return false;
        final GetDeviceExamFileParam other = (GetDeviceExamFileParam) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$examNo = this.getExamNo();
        final Object other$examNo = other.getExamNo();
        if (this$examNo == null ? other$examNo != null : !this$examNo.equals(other$examNo)) return false;
        final Object this$formId = this.getFormId();
        final Object other$formId = other.getFormId();
        if (this$formId == null ? other$formId != null : !this$formId.equals(other$formId)) return false;
        final Object this$fileSource = this.getFileSource();
        final Object other$fileSource = other.getFileSource();
        if (this$fileSource == null ? other$fileSource != null : !this$fileSource.equals(other$fileSource))
            return false;
        final Object this$fileType = this.getFileType();
        final Object other$fileType = other.getFileType();
        if (this$fileType == null ? other$fileType != null : !this$fileType.equals(other$fileType)) return false;
        final Object this$isAllFlag = this.getIsAllFlag();
        final Object other$isAllFlag = other.getIsAllFlag();
        if (this$isAllFlag == null ? other$isAllFlag != null : !this$isAllFlag.equals(other$isAllFlag)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof GetDeviceExamFileParam;
    }

    /**
     * Folds the fields in the same order as equals: start at 1, then for each field multiply by 59
     * and add its hash, using 43 for null. int overflow wraps silently. Any field added to equals
     * must be added here too.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $examNo = this.getExamNo();
        result = result * PRIME + ($examNo == null ? 43 : $examNo.hashCode());
        final Object $formId = this.getFormId();
        result = result * PRIME + ($formId == null ? 43 : $formId.hashCode());
        final Object $fileSource = this.getFileSource();
        result = result * PRIME + ($fileSource == null ? 43 : $fileSource.hashCode());
        final Object $fileType = this.getFileType();
        result = result * PRIME + ($fileType == null ? 43 : $fileType.hashCode());
        final Object $isAllFlag = this.getIsAllFlag();
        result = result * PRIME + ($isAllFlag == null ? 43 : $isAllFlag.hashCode());
        return result;
    }

    public String toString() {
        return "GetDeviceExamFileParam(examNo=" + this.getExamNo() + ", formId=" + this.getFormId() + ", fileSource=" + this.getFileSource() + ", fileType=" + this.getFileType() + ", isAllFlag=" + this.getIsAllFlag() + ")";
    }
}
