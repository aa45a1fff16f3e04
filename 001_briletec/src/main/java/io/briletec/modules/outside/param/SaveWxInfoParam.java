/*
 * Binds a WeChat user to a patient by pairing the web authorization code with the patient's ID
 * card number.
 */
package io.briletec.modules.outside.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 微信绑定参数：网页授权 code 与患者身份证
 */
@Data
public class SaveWxInfoParam implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A short-lived code from the WeChat web authorization redirect; blank values fail
     * DefaultGroup validation.
     */
    @ApiModelProperty(value = "微信网页授权code", required = true)
    @NotBlank(message = "code不能为空", groups = DefaultGroup.class)
    private String code;

    /**
     * Identifies the patient to bind; it must be non-blank under DefaultGroup.
     */
    @ApiModelProperty(value = "身份证", required = true)
    @NotBlank(message = "身份证不能为空", groups = DefaultGroup.class)
    private String patientIdNumber;
}
