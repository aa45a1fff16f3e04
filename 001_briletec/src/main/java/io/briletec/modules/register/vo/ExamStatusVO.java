/*
 * Pairs a numeric exam status with its display text as one dictionary entry sent to clients.
 * Swagger annotations document both fields.
 */
package io.briletec.modules.register.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 检查项目状态字典项
 */
@Data
@ApiModel(value = "检查项目状态")
public class ExamStatusVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "检查状态")
    private Integer examStatus;

    @ApiModelProperty(value = "检查状态描述")
    private String examStatusMsg;
}
