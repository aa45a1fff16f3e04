/*
 * Holds a patient id and an exam date sent by a client, with Lombok generating the getters,
 * setters, equals, hashCode and toString.
 */
package io.briletec.modules.littlecheck.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 根据日期获取视力数据参数
 */
@Data
@ApiModel(value = "根据日期获取视力数据参数")
public class GetShiLiByDateParam implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "病历号", required = true)
    @NotBlank(message = "病历号不能为空", groups = DefaultGroup.class)
    private String patientId;

    /**
     * NotBlank rejects null, empty and whitespace-only text, but only when validation runs with
     * the DefaultGroup group. The date's format is not checked here.
     */
    @ApiModelProperty(value = "检查日期", required = true)
    @NotBlank(message = "检查日期不能为空", groups = DefaultGroup.class)
    private String examDate;

}
