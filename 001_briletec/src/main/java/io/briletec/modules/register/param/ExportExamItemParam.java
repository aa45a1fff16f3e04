/*
 * Carries the filters for an exam-item export request as a serializable bean whose getters,
 * setters, equals, hashCode and toString Lombok generates. Swagger annotations describe each field
 * for the API docs. Only orgCode, deviceId and menuUrl must be non-blank, and only when validation
 * runs for DefaultGroup; every other filter may be left null.
 */
package io.briletec.modules.register.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;

/**
 * 导出检查项目的参数封装
 */
@ApiModel("导出检查项目参数")
@Data
public class ExportExamItemParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "病历号")
    private String patientId;

    @ApiModelProperty(value = "姓名")
    private String patientName;

    @ApiModelProperty(value = "首字母")
    private String szm;

    @ApiModelProperty(value = "开始时间")
    private String beginDate;

    @ApiModelProperty(value = "结束时间")
    private String endDate;

    /**
     * Holds several item codes at once; no constraint is placed on it, so it may be null or empty.
     */
    @ApiModelProperty(value = "检查项目code")
    private List<String> examItemCode;

    @ApiModelProperty(value = "申请医生姓名")
    private String sqysName;

    @ApiModelProperty(value = "检查医生姓名")
    private String jcysName;

    @ApiModelProperty(value = "检查状态")
    private Integer examStatus;

    /**
     * The not-blank rule fires only for the DefaultGroup group and rejects null, empty and
     * whitespace-only strings.
     */
    @ApiModelProperty(value = "机构id")
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;

    @ApiModelProperty(value = "设备id")
    @NotBlank(message = "设备id不能为空", groups = DefaultGroup.class)
    private String deviceId;

    @ApiModelProperty(value = "门诊号")
    private String mzNumber;

    @ApiModelProperty(value = "缴费状态")
    private String payState;

    @ApiModelProperty(value = "菜单url")
    @NotBlank(message = "菜单url不能为空", groups = DefaultGroup.class)
    private String menuUrl;

}
