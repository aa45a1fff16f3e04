/*
 * Identifies one exam by its exam number within an organisation. Both values must be non-blank
 * under DefaultGroup, and the swagger annotations only document them.
 */
package io.briletec.modules.register.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * 通过检查号获取信息参数
 */
@Data
public class GetInfoByExamNoParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("检查号")
    @NotBlank(message = "检查号不能为空", groups = DefaultGroup.class)
    private String examNo;

    @ApiModelProperty("机构code")
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;
}
