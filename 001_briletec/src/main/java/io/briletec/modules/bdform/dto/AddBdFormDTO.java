/*
 * Request body for adding a form. It carries patient, template, department, organisation, date and
 * creator fields, plus optional visit, archive, exam and identity fields. Lombok @Data supplies
 * the accessors. The @NotBlank rules apply only when validation is run with DefaultGroup.
 */
package io.briletec.modules.bdform.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
@ApiModel(value = "添加表单DTO")
public class AddBdFormDTO implements Serializable {
    /**
     * Fixed serialization id for Serializable, kept stable so serialized copies stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * NotBlank rejects null, empty and whitespace-only values, and only under DefaultGroup.
     */
    @ApiModelProperty(value = "患者病历号", required = true)
    @NotBlank(message = "患者病历号不能为空", groups = DefaultGroup.class)
    private String patientId;
    @ApiModelProperty(value = "表单模板Code", required = true)
    @NotBlank(message = "表单模板Code不能为空", groups = DefaultGroup.class)
    private String templateCode;
    @ApiModelProperty(value = "部门Code", required = true)
    @NotBlank(message = "部门Code不能为空", groups = DefaultGroup.class)
    private String deptCode;
    @ApiModelProperty(value = "机构Code", required = true)
    @NotBlank(message = "机构Code不能为空", groups = DefaultGroup.class)
    private String orgCode;
    /**
     * Optional, with no constraint, so it may be null.
     */
    @ApiModelProperty(value = "档案ID")
    private String archiveId;
    @ApiModelProperty(value = "表单日期", required = true)
    @NotBlank(message = "表单日期不能为空", groups = DefaultGroup.class)
    private String formDate;
    @ApiModelProperty(value = "就诊号")
    private String jzNumber;
    @ApiModelProperty(value = "创建人工号", required = true)
    @NotBlank(message = "创建人工号不能为空", groups = DefaultGroup.class)
    private String createUserCode;
    /**
     * No constraint, since its description says it applies only when adding a generic form.
     */
    @ApiModelProperty(value = "表单名称，添加通用表单使用")
    private String formName;
    @ApiModelProperty(value = "检查号")
    private String examNo;
    /**
     * Unchecked here, so any format or null passes.
     */
    @ApiModelProperty(value = "身份证")
    private String patientIdNumber;
}
