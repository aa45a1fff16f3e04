/*
 * Response node for a tag tree. It adds a tag name and a creation time to each TreeNode, so code
 * that links nodes through TreeNode can build tag lists into nested trees.
 */
package io.briletec.modules.dict.vo;

import io.briletec.common.utils.TreeNode;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 标签树结构VO（id、pid、children来自TreeNode）
 */
@Data
@ApiModel(value = "标签树形结构VO")
public class DictTagVO extends TreeNode implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "标签名称")
    private String tagName;

    @ApiModelProperty(value = "创建时间")
    private Date createDate;
}
