/*
 * Describes one entry of a form's save history as returned by getFormSaveRecordList: the record
 * id, the name of the user who saved and the save time. Equality, hashing and toString use all
 * three fields.
 */
package io.briletec.modules.bdform.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 表单保存记录
 *
 */
public class BdSaveRecordVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Text id with no format check; two records differing only in id are unequal.
     */
    private String id;

    private String saveUserName;

    /**
     * Mutable Date returned as the same instance by getSaveDate, so outside changes alter this
     * record and its hash.
     */
    private Date saveDate;

    public String getId() {
        return id;
    }

    public String getSaveUserName() {
        return saveUserName;
    }

    public Date getSaveDate() {
        return saveDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSaveUserName(String saveUserName) {
        this.saveUserName = saveUserName;
    }

    public void setSaveDate(Date saveDate) {
        this.saveDate = saveDate;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BdSaveRecordVO)) return false;
        final BdSaveRecordVO other = (BdSaveRecordVO) o;
        // canEqual keeps equality symmetric if a subclass narrows it.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$saveUserName = this.getSaveUserName();
        final Object other$saveUserName = other.getSaveUserName();
        if (this$saveUserName == null ? other$saveUserName != null : !this$saveUserName.equals(other$saveUserName))
            return false;
        final Object this$saveDate = this.getSaveDate();
        final Object other$saveDate = other.getSaveDate();
        if (this$saveDate == null ? other$saveDate != null : !this$saveDate.equals(other$saveDate)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof BdSaveRecordVO;
    }

    /**
     * With all three fields null the steps give 102, 6061 and 357642, which is the result; each
     * non-null field adds its own hash instead of 43.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $saveUserName = this.getSaveUserName();
        result = result * PRIME + ($saveUserName == null ? 43 : $saveUserName.hashCode());
        final Object $saveDate = this.getSaveDate();
        result = result * PRIME + ($saveDate == null ? 43 : $saveDate.hashCode());
        return result;
    }

    /**
     * Null fields print as the text null.
     */
    public String toString() {
        return "BdSaveRecordVO(id=" + this.getId() + ", saveUserName=" + this.getSaveUserName() + ", saveDate=" + this.getSaveDate() + ")";
    }
}
