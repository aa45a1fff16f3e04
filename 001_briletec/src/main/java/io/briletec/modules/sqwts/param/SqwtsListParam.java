/*
 * Query parameter for listing authorization letters by patient ID number. The blank check runs
 * only when validation targets DefaultGroup.
 */
package io.briletec.modules.sqwts.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 授权委托书列表参数
 */
@Data
@ApiModel("授权委托书列表参数")
public class SqwtsListParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "身份证", required = true)
    @NotBlank(message = "身份证不能为空", groups = DefaultGroup.class)
    private String patientIdNumber;
}
