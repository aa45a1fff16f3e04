/*
 * Request and response shape that links an examination item to its reviewer within one
 * organization. examCode, orgCode and userCode must be non-blank under DefaultGroup, while
 * userName and createDate may be left empty.
 */
package io.briletec.modules.dict.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;

/**
 * 检查项目与审核人关系dto
 */
@Data
@ApiModel(value = "检查项目与审核人关系dto")
public class DictExamitemVerifyUserDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * No constraint in any group, so the same DTO passes validation with or without an id.
     */
    @ApiModelProperty(value = "id")
    private String id;

    @ApiModelProperty(value = "检查项目code")
    @NotBlank(message = "项目code不能为空", groups = DefaultGroup.class)
    private String examCode;

    @ApiModelProperty(value = "机构code")
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;

    @ApiModelProperty(value = "审核人工号")
    @NotBlank(message = "审核人不能为空", groups = DefaultGroup.class)
    private String userCode;

    @ApiModelProperty(value = "审核人姓名")
    private String userName;

    @ApiModelProperty(value = "创建时间")
    private Date createDate;
}
