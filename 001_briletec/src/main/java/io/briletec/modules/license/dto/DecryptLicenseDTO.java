/*
 * Holds license details: type, date text, machine code and count. Only licenseType and
 * computerCode are constrained under DefaultGroup, so sqDate and sqNum may be null after
 * validation with that group.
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
@ApiModel("授权码DTO")
public class DecryptLicenseDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Only non-null is checked, so any integer passes, not just 1 or 2.
     */
    @ApiModelProperty(value = "类型，1：系统使用，2：设备id")
    @NotNull(message = "类型不能为空", groups =  DefaultGroup.class)
    private Integer licenseType;

    /**
     * Kept as free text, and no date format is checked.
     */
    @ApiModelProperty(value = "授权日期")
    private String sqDate;

    @NotBlank(message = "机器码不能为空", groups =  DefaultGroup.class)
    @ApiModelProperty(value = "机器码")
    private String computerCode;

    @ApiModelProperty(value = "授权数量")
    private Integer sqNum;
}
