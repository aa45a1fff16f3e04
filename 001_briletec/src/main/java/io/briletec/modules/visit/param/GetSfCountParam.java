/*
 * Request for the follow-up statistics of one institution; orgCode is required, but the check
 * fires only when the caller validates DefaultGroup rather than the plain default group.
 */
package io.briletec.modules.visit.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 随访统计参数
 */
@Data
@ApiModel("随访统计参数")
public class GetSfCountParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "机构code", required = true)
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;
}
