/*
 * Holds the validated input for the sendWxOperaXz call in BdFormService: the patient's ID number
 * and name, the organization name and the form id. Each field is marked not blank only for the
 * DefaultGroup validation group, so the checks run only when validation is invoked with that
 * group. equals, hashCode and toString all read the same four fields through their getters.
 */
package io.briletec.modules.bdform.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 推送手术须知参数
 *
 */
@ApiModel("推送手术须知参数")
public class SendWxOperaXzParam implements Serializable {
    /**
     * Fixed serialization version; Java serialization rejects a stream whose id differs from the
     * class's, so keep it unless old serialized instances must stop loading.
     */
    private static final long serialVersionUID = 1L;

    /**
     * NotBlank rejects null, empty and whitespace-only text, but only when DefaultGroup is among
     * the groups validated; a check of the default group alone skips it.
     */
    @ApiModelProperty(value = "身份证", required = true)
    @NotBlank(message = "身份证不能为空", groups = {DefaultGroup.class})
    private String patientIdNumber;

    @ApiModelProperty(value = "姓名", required = true)
    @NotBlank(message = "姓名不能为空", groups = {DefaultGroup.class})
    private String patientName;

    @ApiModelProperty(value = "机构名称", required = true)
    @NotBlank(message = "机构名称不能为空", groups = {DefaultGroup.class})
    private String orgName;

    /**
     * Same not-blank rule as the fields above; the value is plain text with no format check.
     */
    @ApiModelProperty(value = "表单id", required = true)
    @NotBlank(message = "表单id不能为空", groups = {DefaultGroup.class})
    private String formId;


    public String getPatientIdNumber() {
        return patientIdNumber;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getFormId() {
        return formId;
    }

    public void setPatientIdNumber(String patientIdNumber) {
        this.patientIdNumber = patientIdNumber;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SendWxOperaXzParam)) return false;
        final SendWxOperaXzParam other = (SendWxOperaXzParam) o;
        // Asks the other object whether it accepts this one, so a subclass that narrows canEqual
        // cannot end up equal to a plain instance in one direction only.
        if (!other.canEqual((Object) this)) return false;
        final Object this$patientIdNumber = this.getPatientIdNumber();
        final Object other$patientIdNumber = other.getPatientIdNumber();
        if (this$patientIdNumber == null ? other$patientIdNumber != null : !this$patientIdNumber.equals(other$patientIdNumber))
            return false;
        final Object this$patientName = this.getPatientName();
        final Object other$patientName = other.getPatientName();
        if (this$patientName == null ? other$patientName != null : !this$patientName.equals(other$patientName))
            return false;
        final Object this$orgName = this.getOrgName();
        final Object other$orgName = other.getOrgName();
        if (this$orgName == null ? other$orgName != null : !this$orgName.equals(other$orgName)) return false;
        final Object this$formId = this.getFormId();
        final Object other$formId = other.getFormId();
        if (this$formId == null ? other$formId != null : !this$formId.equals(other$formId)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof SendWxOperaXzParam;
    }

    /**
     * Folds the four fields in order as result*59 plus the field's hash, using 43 for null; with
     * every field null the steps give 102, 6061, 357642 and 21100921. Overflow wraps silently,
     * which does not matter for hashing.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $patientIdNumber = this.getPatientIdNumber();
        result = result * PRIME + ($patientIdNumber == null ? 43 : $patientIdNumber.hashCode());
        final Object $patientName = this.getPatientName();
        result = result * PRIME + ($patientName == null ? 43 : $patientName.hashCode());
        final Object $orgName = this.getOrgName();
        result = result * PRIME + ($orgName == null ? 43 : $orgName.hashCode());
        final Object $formId = this.getFormId();
        result = result * PRIME + ($formId == null ? 43 : $formId.hashCode());
        return result;
    }

    /**
     * Prints every field including the ID number, with a null field shown as the text null.
     */
    public String toString() {
        return "SendWxOperaXzParam(patientIdNumber=" + this.getPatientIdNumber() + ", patientName=" + this.getPatientName() + ", orgName=" + this.getOrgName() + ", formId=" + this.getFormId() + ")";
    }
}
