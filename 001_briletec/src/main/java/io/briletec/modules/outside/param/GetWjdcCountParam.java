/*
 * Request naming a patient ID card number and a form template code; both are rejected when blank,
 * but only when validated with DefaultGroup.
 */
package io.briletec.modules.outside.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class GetWjdcCountParam {
    @ApiModelProperty(value = "身份证")
    @NotBlank(message = "身份证不能为空", groups = DefaultGroup.class)
    private String patientIdNumber;

    @ApiModelProperty(value = "表单code")
    @NotBlank(message = "表单code不能为空", groups = DefaultGroup.class)
    private String templateCode;
}
