/*
 * Carries the patient, organization and form details needed to push a form to WeChat. Every field
 * except remark must be non-blank when validated under DefaultGroup.
 */
package io.briletec.modules.bdform.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 推送表单到微信的参数
 */
@Data
@ApiModel("推送表单到微信参数")
public class SendFormToWxParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "身份证", required = true)
    @NotBlank(message = "身份证不能为空", groups = {DefaultGroup.class})
    private String patientIdNumber;

    @ApiModelProperty(value = "姓名", required = true)
    @NotBlank(message = "姓名不能为空", groups = {DefaultGroup.class})
    private String patientName;

    @ApiModelProperty(value = "机构名称", required = true)
    @NotBlank(message = "机构名称不能为空", groups = {DefaultGroup.class})
    private String orgName;

    @ApiModelProperty(value = "表单id", required = true)
    @NotBlank(message = "表单id不能为空", groups = {DefaultGroup.class})
    private String formId;

    @ApiModelProperty(value = "病历号", required = true)
    @NotBlank(message = "病历号不能为空", groups = {DefaultGroup.class})
    private String patientId;

    @ApiModelProperty(value = "表单名称", required = true)
    @NotBlank(message = "表单名称不能为空", groups = {DefaultGroup.class})
    private String formName;

    /**
     * The only optional field: pushed text that may be left empty.
     */
    @ApiModelProperty(value = "推送内容（备注）")
    private String remark;
}
