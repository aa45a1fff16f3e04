/*
 * Identifies one routine-exam record to delete: its id, plus dataType, which selects the kind of
 * record. Both are checked only under DefaultGroup. orgCode has no constraint.
 */
package io.briletec.modules.littlecheck.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 删除常规检查数据参数
 */
@Data
@ApiModel(value = "删除常规检查数据参数")
public class DelExamDataParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "检查数据id", required = true)
    @NotBlank(message = "检查数据id不能为空", groups = DefaultGroup.class)
    private String id;

    @ApiModelProperty(value = "数据类型，1：视力，2：眼压，3：验光", required = true)
    @NotNull(message = "数据类型不能为空", groups = DefaultGroup.class)
    private Integer dataType;

    @ApiModelProperty("机构code")
    private String orgCode;
}
