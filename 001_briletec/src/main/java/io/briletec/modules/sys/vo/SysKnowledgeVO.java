/*
 * Knowledge-base node that adds a code and a name to the inherited TreeNode fields, so entries can
 * be assembled into a tree.
 */
package io.briletec.modules.sys.vo;

import io.briletec.common.utils.TreeNode;
import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

/**
 * 知识树结构VO
 *
 */
@Data
@ApiModel(value = "知识库树形结构VO")
public class SysKnowledgeVO extends TreeNode implements Serializable {
    private static final long serialVersionUID = 1L;

    private String knowCode;

    private String knowName;
}
