/*
 * Carries one standard name's data between the API and service layers; Lombok generates the
 * accessors, and the Swagger annotations describe the fields. The constraints fire only when the
 * DefaultGroup group is validated.
 */
package io.briletec.modules.dict.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
@ApiModel("标准名称dto")
public class DictStandardNameDTO implements Serializable {

    /**
     * Required under DefaultGroup; NotBlank rejects null, empty and whitespace-only values.
     */
    @ApiModelProperty(value = "code")
    @NotBlank(message="code不能为空", groups = DefaultGroup.class)
    private String standardCode;

    @ApiModelProperty(value = "名称")
    @NotBlank(message="名称不能为空", groups = DefaultGroup.class)
    private String standardName;

    @ApiModelProperty(value = "全称英文名称")
    private String standardQcEnName;

    @ApiModelProperty(value = "简称英文名称")
    private String standardJcEnName;

    @ApiModelProperty(value = "检查模态")
    private String examModality;

    @ApiModelProperty(value = "检查类型")
    @NotBlank(message="检查类型不能为空", groups = DefaultGroup.class)
    private String examTypeCode;

    @ApiModelProperty(value = "检查类型名称")
    private String examTypeName;

    /**
     * NotNull is used here because NotBlank applies only to character sequences, not Integer.
     */
    @ApiModelProperty(value = "排序")
    @NotNull(message = "排序不能为空", groups = DefaultGroup.class)
    private Integer sortIndex;

    /**
     * No constraint, so null or empty lists pass validation.
     */
    @ApiModelProperty(value = "知识库集合")
    private List<String> knowIds;

    @ApiModelProperty(value = "知识库名称集合")
    private List<String> knowNameList;

    /**
     * Has no Swagger or validation annotation, so it is neither documented nor checked.
     */
    private Date createDate;

}
