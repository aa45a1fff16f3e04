/*
 * Base class holding an id, a parent id and a children list that TreeUtils fills. The list starts
 * empty so nodes can be appended without null checks.
 */
package io.briletec.common.utils;

import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 树节点：所有需要组装成树的对象都要继承
 */
@Data
public class TreeNode<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private String id;

    /**
     * 上级ID
     */
    private String pid;

    /**
     * 子节点列表（不为 null）
     */
    private List<T> children = new ArrayList<>();
}
