/*
 * Carries the template and type codes used to look up a form template.
 */
package io.briletec.modules.bdform.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * @description: 获取表单模板的dto
 *
 */
@Data
@ApiModel("获取表单模板的dto")
public class GetTableTemplateDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Without groups, these checks fall in the Bean Validation Default group, not DefaultGroup.
     */
    @ApiModelProperty("templateCode")
    @NotBlank
    private String templateCode;

    @ApiModelProperty("typeCode")
    @NotBlank
    private String typeCode;


}
