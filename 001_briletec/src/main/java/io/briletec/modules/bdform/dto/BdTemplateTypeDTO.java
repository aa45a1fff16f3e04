/*
 * Transfers one form-template category as a plain serializable holder: its code, display name and
 * sortIndex, each described for the Swagger API model.
 */
package io.briletec.modules.bdform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 表单模板分类（BD_TEMPLATE_TYPE 的一行）
 */
@Data
@ApiModel(value = "表单模板分类")
public class BdTemplateTypeDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "分类code")
    private String typeCode;

    @ApiModelProperty(value = "分类名称")
    private String name;

    @ApiModelProperty(value = "排序")
    private Integer sortIndex;
}
