/*
 * Request body naming the one patient whose tags are wanted; bean validation rejects a null, empty
 * or whitespace-only patientId with the message given on the field.
 */
package io.briletec.modules.tag.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 获取患者标签参数
 */
@Data
@ApiModel("获取患者标签参数")
public class GetPatientTagParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @NotBlank(message = "患者id不能为空")
    @ApiModelProperty(value = "患者id", required = true)
    private String patientId;
}
