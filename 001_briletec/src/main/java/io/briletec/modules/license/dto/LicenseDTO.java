/*
 * Carries the license the controller's saveDeviceLicense receives inside EncryptedReq and
 * validates against DefaultGroup, under which all three fields are required.
 */
package io.briletec.modules.license.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
@ApiModel("系统授权码DTO")
public class LicenseDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Only non-null is checked, so values other than 1 or 2 pass validation.
     */
    @ApiModelProperty(value = "类型，1：系统使用，2：设备id")
    @NotNull(message = "类型不能为空", groups =  DefaultGroup.class)
    private Integer licenseType;

    @ApiModelProperty(value = "授权码")
    @NotBlank(message = "授权码不能为空", groups =  DefaultGroup.class)
    private String licenseSign;

    @ApiModelProperty(value = "机器码")
    @NotBlank(message = "机器码不能为空", groups =  DefaultGroup.class)
    private String computerCode;
}
