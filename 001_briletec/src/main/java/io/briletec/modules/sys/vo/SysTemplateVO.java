/*
 * Template node used to build a nested tree; its fields repeat the non-key columns of
 * SysTemplateEntity under the same names, and the tree links come from the TreeNode parent.
 */
package io.briletec.modules.sys.vo;

import io.briletec.common.utils.TreeNode;
import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 模板树形结构VO（id、pid、children 来自 TreeNode）
 */
@Data
@ApiModel(value = "模板树形结构VO")
public class SysTemplateVO extends TreeNode<SysTemplateVO> implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer type;
    private Integer isTitle;
    private String name;
    private String content;
    private Integer sortIndex;
    private String updateCode;
    private String updateName;
    private Date updateDate;
}
