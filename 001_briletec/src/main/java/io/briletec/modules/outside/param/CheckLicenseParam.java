/*
 * Request body with a single licence type, checked for non-null only when validation runs with
 * DefaultGroup.
 */
package io.briletec.modules.outside.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

@Data
public class CheckLicenseParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The documented values are 1 for system use and 2 for device id, but nothing rejects other
     * numbers.
     */
    @ApiModelProperty(value = "类型，1：系统使用，2：设备id")
    @NotNull(message = "类型不能为空", groups = DefaultGroup.class)
    private Integer licenseType;
}
