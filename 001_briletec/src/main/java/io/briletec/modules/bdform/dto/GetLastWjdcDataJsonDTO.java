/*
 * Carries the patient id used to look up a patient's latest questionnaire data.
 */
package io.briletec.modules.bdform.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 获取患者最新一份问卷调查 json 数据的参数
 */
@Data
@ApiModel("获取最新问卷json数据dto")
public class GetLastWjdcDataJsonDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The not-blank check applies only when validation runs with DefaultGroup.
     */
    @ApiModelProperty(value = "病历号", required = true)
    @NotBlank(message = "病历号不能为空", groups = DefaultGroup.class)
    private String patientId;
}
