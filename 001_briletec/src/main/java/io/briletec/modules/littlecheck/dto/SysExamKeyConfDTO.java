/*
 * Describes one key configuration entry, where validation groups decide what is required. id must
 * be non-blank only under UpdateGroup, and confKey, confValue and confType only under
 * DefaultGroup. The coded fields carry their meanings in the API descriptions.
 */
package io.briletec.modules.littlecheck.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 检查按键配置
 *
 */
@Data
public class SysExamKeyConfDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The braces make this a message key that Bean Validation resolves from the message bundle
     * rather than literal text.
     */
    @ApiModelProperty("id")
    @NotBlank(message = "{id.require}", groups = UpdateGroup.class)
    private String id;

    @ApiModelProperty(value = "配置项",required = true)
    @NotBlank(message = "配置项不能为空", groups = DefaultGroup.class)
    private String confKey;

    @ApiModelProperty(value = "配置值", required = true)
    @NotBlank(message = "配置值不能为空", groups = DefaultGroup.class)
    private String confValue;

    /**
     * Integer needs NotNull rather than NotBlank; only null is rejected, so values other than 1 or
     * 2 still pass validation.
     */
    @ApiModelProperty(value = "配置类型(配置类型，1：视力，2：眼压)", required = true)
    @NotNull(message = "配置类型不能为空", groups = DefaultGroup.class)
    private Integer confType;

    /**
     * Optional and unchecked, so null or any integer outside 1 to 4 passes validation.
     */
    @ApiModelProperty("键盘类型，1：主界面键盘，2：指数键盘，3：手动键盘，4：其他键盘")
    private Integer keyType;

    /**
     * Optional; like keyType, it has no range constraint enforcing 1 or 2.
     */
    @ApiModelProperty("分制，1：小数制，2：五分制")
    private Integer fzFlag;

    private Integer sortIndex;

    @ApiModelProperty("指令")
    private String instruction;

}
