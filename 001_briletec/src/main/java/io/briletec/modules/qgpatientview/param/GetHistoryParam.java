/*
 * Request body for the history overview: patientId must be non-blank under DefaultGroup, while
 * orgCode has no constraint, so null or blank values pass validation.
 */
package io.briletec.modules.qgpatientview.param;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
@ApiModel("获取病史总览参数")
public class GetHistoryParam implements Serializable {
    private static final long serialVersionUID = 1L ;

    @ApiModelProperty(value = "病历号",required = true)
    @NotBlank(message = "病历号不能为空",groups = DefaultGroup.class)
    private String patientId;

    @ApiModelProperty(value = "机构号")
    private String orgCode;
}
