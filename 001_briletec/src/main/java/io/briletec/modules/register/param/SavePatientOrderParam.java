/*
 * Holds a patient appointment request: patient, exam, organization, department and number-source
 * ids, plus an optional doctor and room. Validation groups decide which checks run, so the
 * caller's chosen group changes the outcome.
 */
package io.briletec.modules.register.param;

import io.briletec.common.validator.group.AddGroup;
import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Null;

@ApiModel(value = "患者预约请求param")
@Data
public class SavePatientOrderParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Under AddGroup the id must be null, so a new record cannot carry one. Under UpdateGroup it
     * must be non-blank, and under other groups it is unchecked.
     */
    @ApiModelProperty(value = "id")
    @Null(message = "id", groups = {AddGroup.class})
    @NotBlank(message = "{id.require}", groups = UpdateGroup.class)
    private String id;
    /**
     * These checks run only when DefaultGroup is validated, so validating with AddGroup or
     * UpdateGroup alone may skip them.
     */
    @ApiModelProperty(value = "患者id")
    @NotBlank(message = "患者id", groups = DefaultGroup.class)
    private String patientId;
    @ApiModelProperty(value = "检查号")
    @NotBlank(message = "检查号", groups = DefaultGroup.class)
    private String examNo;
    @ApiModelProperty(value = "机构code")
    @NotBlank(message = "机构code", groups = DefaultGroup.class)
    private String orgCode;
    @ApiModelProperty(value = "部门code")
    @NotBlank(message = "部门code", groups = DefaultGroup.class)
    private String deptCode;
    @ApiModelProperty(value = "号源id")
    @NotBlank(message = "号源id", groups = DefaultGroup.class)
    private String numSourceId;
    /**
     * The doctor employee id and room have no constraints and may be null.
     */
    @ApiModelProperty(value = "医生工号")
    private String doctorEmployeeId;
    @ApiModelProperty(value = "房间号")
    private String room;

}
