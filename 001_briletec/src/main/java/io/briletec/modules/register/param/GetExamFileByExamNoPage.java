/*
 * Holds a paged query for the files tied to one exam. page and limit select the slice, examNo is
 * required, and the remaining fields narrow the result. It is a value object with getters and
 * setters. equals, hashCode and toString cover the page settings as well as the filters, so
 * requests for different pages never compare equal.
 */
package io.briletec.modules.register.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 根据检查号获取检查相关文件
 */
public class GetExamFileByExamNoPage implements Serializable {
    /**
     * Serialization matches on this fixed value, so earlier serialized forms stay readable after
     * compatible field changes, and altering the value breaks them.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("页码")
    @NotBlank(message="页码不能为空",groups = {DefaultGroup.class})
    private String page;

    @ApiModelProperty("每条展示条数")
    @NotBlank(message="每条展示条数不能为空",groups = {DefaultGroup.class})
    private String limit;

    @ApiModelProperty("检查号")
    @NotBlank(message="检查号不能为空",groups = {DefaultGroup.class})
    private String examNo;

    @ApiModelProperty("表单id")
    private String formId;

    /**
     * fileSource and fileType use the same String and Integer split as GetDeviceExamFileParam, so
     * values copied between the two request types need no conversion.
     */
    @ApiModelProperty("文件类型，1：设备，2：手动采集")
    private String fileSource;

    @ApiModelProperty("文件类型，1：报告，2：影像")
    private Integer fileType;

    @ApiModelProperty("是否查看全部，1：是，2：否")
    private Integer isAllFlag;

    public String getPage() {
        return page;
    }

    public String getLimit() {
        return limit;
    }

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

    public void setPage(String page) {
        this.page = page;
    }

    public void setLimit(String limit) {
        this.limit = limit;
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
     * Checks page and limit first, then examNo and the filters, treating two nulls as a match.
     * Because page is compared as text, "01" and "1" count as different requests.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetExamFileByExamNoPage)) return false;
        final GetExamFileByExamNoPage other = (GetExamFileByExamNoPage) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$page = this.getPage();
        final Object other$page = other.getPage();
        if (this$page == null ? other$page != null : !this$page.equals(other$page)) return false;
        final Object this$limit = this.getLimit();
        final Object other$limit = other.getLimit();
        if (this$limit == null ? other$limit != null : !this$limit.equals(other$limit)) return false;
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
        return other instanceof GetExamFileByExamNoPage;
    }

    /**
     * Example with only page "1" set: start at 1, then 1*59 + 49 = 108, since "1".hashCode() is
     * 49. The next null field gives 108*59 + 43 = 6415, and each later step repeats result*59 +
     * 43, wrapping on int overflow without error.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $page = this.getPage();
        result = result * PRIME + ($page == null ? 43 : $page.hashCode());
        final Object $limit = this.getLimit();
        result = result * PRIME + ($limit == null ? 43 : $limit.hashCode());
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

    /**
     * Prints page, limit and every filter in declaration order, with unset fields shown as "null".
     */
    public String toString() {
        return "GetExamFileByExamNoPage(page=" + this.getPage() + ", limit=" + this.getLimit() + ", examNo=" + this.getExamNo() + ", formId=" + this.getFormId() + ", fileSource=" + this.getFileSource() + ", fileType=" + this.getFileType() + ", isAllFlag=" + this.getIsAllFlag() + ")";
    }
}
