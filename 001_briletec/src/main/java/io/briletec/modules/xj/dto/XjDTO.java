/*
 * Shape for creating, editing and showing one education item. Validation groups split the rules:
 * under DefaultGroup, node, title, url and type must be present, while id is required only under
 * UpdateGroup, so a create can leave it empty. xjName, remark and sortIndex are not checked in any
 * group.
 */
package io.briletec.modules.xj.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 宣教新增、修改、详情
 */
@Data
@ApiModel(value = "宣教DTO")
public class XjDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "id")
    @NotBlank(message = "id不能为空", groups = UpdateGroup.class)
    private String id;

    @ApiModelProperty(value = "业务节点", required = true)
    @NotBlank(message = "业务节点不能为空", groups = DefaultGroup.class)
    private String node;

    @ApiModelProperty(value = "标题", required = true)
    @NotBlank(message = "标题不能为空", groups = DefaultGroup.class)
    private String title;

    @ApiModelProperty(value = "宣教单名称")
    private String xjName;

    @ApiModelProperty(value = "宣教页面地址", required = true)
    @NotBlank(message = "宣教页面地址不能为空", groups = DefaultGroup.class)
    private String url;

    @ApiModelProperty(value = "匹配手术名称的关键字，逗号分隔")
    private String remark;

    /**
     * NotNull rather than NotBlank because the field is an Integer; zero or any unlisted code
     * still passes.
     */
    @ApiModelProperty(value = "类型，10：术前宣教，20：术后宣教，40：资料上传，50：检查流程", required = true)
    @NotNull(message = "类型不能为空", groups = DefaultGroup.class)
    private Integer type;

    @ApiModelProperty(value = "排序")
    private Integer sortIndex;
}
