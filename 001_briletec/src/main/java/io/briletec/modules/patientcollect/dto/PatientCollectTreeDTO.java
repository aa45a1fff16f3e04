/*
 * Node of the favorites tree sent to and from the client. It extends TreeNode and adds the name,
 * institution, creator, creation time and the ancestor path. getPid is overridden only so that the
 * inherited pid can carry Swagger and validation annotations.
 */
package io.briletec.modules.patientcollect.dto;

import io.briletec.common.utils.TreeNode;
import io.briletec.common.validator.group.DefaultGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;

/**
 * 收藏树节点DTO：id、pid和children来自TreeNode，顶级节点的pid为"0"。
 */
@Data
@ApiModel(value = "收藏树节点DTO")
public class PatientCollectTreeDTO extends TreeNode implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("所有上级id，逗号分隔")
    private String pids;

    @ApiModelProperty(value = "节点名称", required = true)
    @NotBlank(message = "节点名称不能为空", groups = DefaultGroup.class)
    private String name;

    @ApiModelProperty(value = "机构code", required = true)
    @NotBlank(message = "机构code不能为空", groups = DefaultGroup.class)
    private String orgCode;

    @ApiModelProperty("创建人工号")
    private String createCode;

    @ApiModelProperty("创建时间")
    private Date createDate;

    /**
     * 新增节点时要判断是否为顶级节点，父级id必填(顶级为"0")
     */
    @Override
    @ApiModelProperty(value = "父级id，顶级为0", required = true)
    @NotBlank(message = "父级id不能为空", groups = DefaultGroup.class)
    public String getPid() {
        // Delegates to TreeNode, which still stores the value; because the getter is annotated,
        // the validator checks pid as a property under DefaultGroup.
        return super.getPid();
    }
}
