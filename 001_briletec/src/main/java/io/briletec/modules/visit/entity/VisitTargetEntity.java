/*
 * Maps one SF_VISIT_TARGET row with a patient's follow-up indicators, each kept as free text, plus
 * the organization code. The non-blank check on patientId runs only when validation is invoked
 * with DefaultGroup, so validating without that group lets a blank patient id pass.
 */
package io.briletec.modules.visit.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 绑定患者随访指标实体类
 *
 */
@TableName("SF_VISIT_TARGET")
@Data
@ApiModel(value = "绑定患者随访指标实体类")
public class VisitTargetEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Primary key with no explicit id type, so the MyBatis-Plus global default applies.
     */
    @TableId
    private String id;
    /**
     * 患者id
     */
    @ApiModelProperty(value = "患者id", required = true)
    @NotBlank(message = "患者id不能为空", groups = DefaultGroup.class)
    private String patientId;
    /**
     * 主诉
     */
    @ApiModelProperty(value = "主诉")
    private String zs;
    /**
     * 诊断
     */
    @ApiModelProperty(value = "诊断")
    private String zd;
    /**
     * 视力
     */
    @ApiModelProperty(value = "视力")
    private String va;
    /**
     * 眼压
     */
    @ApiModelProperty(value = "眼压")
    private String iop;
    /**
     * 其他指标
     */
    @ApiModelProperty(value = "其他指标")
    private String other;

    /**
     * 机构code
     */
    @ApiModelProperty(value = "机构code")
    private String              orgCode;

}
