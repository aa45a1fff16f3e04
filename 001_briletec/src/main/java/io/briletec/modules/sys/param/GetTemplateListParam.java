/*
 * Optional filters for listing templates by type and parent ID; neither field is validated, so
 * either one may arrive null.
 */
package io.briletec.modules.sys.param;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 模板列表查询参数
 */
@Data
@ApiModel("模板列表查询参数")
public class GetTemplateListParam implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("类型  1：科室   2：个人")
    private Integer type;

    @ApiModelProperty("父级id")
    private String pid;
}
