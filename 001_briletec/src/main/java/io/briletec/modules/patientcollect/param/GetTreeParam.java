/*
 * Request body naming the organisation code whose collection tree is fetched; the code must be
 * non-blank when validated with the default group.
 */
package io.briletec.modules.patientcollect.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

@Data
@ApiModel(value = "获取结构树参数")
public class GetTreeParam implements Serializable {
    @ApiModelProperty("机构code")
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;
}
