/*
 * Carries the exam number used to fetch basic patient information; the not-blank check applies
 * under DefaultGroup.
 */
package io.briletec.modules.bdform.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 根据检查号获取患者基本信息的参数
 */
@Data
@ApiModel("根据检查号获取患者基本信息参数")
public class GetBdExamInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "检查号", required = true)
    @NotBlank(message = "检查号不能为空", groups = DefaultGroup.class)
    private String examNo;
}
