/*
 * Department tree node that inherits its tree linkage from TreeNode. It adds department and
 * organization codes and names, sort order, parent name and creation time.
 */
package io.briletec.modules.sys.dto;

import io.briletec.common.utils.TreeNode;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 部门管理DTO（树节点；机构节点 isOrgFlag=1）
 */
@Data
@ApiModel("部门管理")
public class SysDeptDTO extends TreeNode<SysDeptDTO> implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("部门名称")
    private String name;

    @ApiModelProperty("科室代码")
    private String deptCode;

    @ApiModelProperty("机构代码")
    private String orgCode;

    @ApiModelProperty("机构名称")
    private String orgName;

    @ApiModelProperty("排序")
    private Integer sort;

    @ApiModelProperty("上级部门名称")
    private String parentName;

    /**
     * Only the value 1 is documented; it marks a node that stands for an organization rather than
     * a department.
     */
    @ApiModelProperty("是否机构节点  1：是")
    private Integer isOrgFlag;

    @ApiModelProperty("创建时间")
    private Date createDate;
}
