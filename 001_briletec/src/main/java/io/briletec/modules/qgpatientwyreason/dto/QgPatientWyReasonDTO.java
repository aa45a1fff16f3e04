/*
 * Carries a not-yet-booked reason for a refractive patient. Validation groups split the cases: id
 * must be non-blank only under UpdateGroup, while record number and reason must be non-blank under
 * DefaultGroup. A create validated with DefaultGroup alone may therefore omit id.
 */
package io.briletec.modules.qgpatientwyreason.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;

/**
 * 屈光患者未约原因DTO（记录人和记录时间由服务端填写）
 */
@Data
@ApiModel(value = "屈光患者未约原因")
public class QgPatientWyReasonDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    @NotBlank(message = "id不能为空", groups = UpdateGroup.class)
    private String id;

    @ApiModelProperty(value = "病历号", required = true)
    @NotBlank(message = "病历号不能为空", groups = DefaultGroup.class)
    private String patientId;

    @ApiModelProperty(value = "未约原因", required = true)
    @NotBlank(message = "原因不能为空", groups = DefaultGroup.class)
    private String reason;

    /**
     * The day as a String, kept apart from the full timestamp in createTime.
     */
    @ApiModelProperty(value = "记录日期")
    private String createDate;

    /**
     * Full timestamp of the record, stored next to the createDate string.
     */
    @ApiModelProperty(value = "记录时间")
    private Date createTime;

    @ApiModelProperty(value = "记录人工号")
    private String createUserCode;

    @ApiModelProperty(value = "记录人")
    private String createUserName;
}
