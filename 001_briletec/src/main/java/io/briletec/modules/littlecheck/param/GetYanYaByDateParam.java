/*
 * Bundles a patient id with an exam date for a lookup request. Both fields must be non-blank when
 * validated under the DefaultGroup group.
 */
package io.briletec.modules.littlecheck.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 根据日期获取眼压数据参数
 */
@Data
@ApiModel(value = "根据日期获取眼压数据参数")
public class GetYanYaByDateParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Because the constraint names DefaultGroup, validating with only the standard default group
     * skips this check and a null id gets through.
     */
    @ApiModelProperty(value = "病历号", required = true)
    @NotBlank(message = "病历号不能为空", groups = DefaultGroup.class)
    private String patientId;

    @ApiModelProperty(value = "检查日期", required = true)
    @NotBlank(message = "检查日期不能为空", groups = DefaultGroup.class)
    private String examDate;

}
