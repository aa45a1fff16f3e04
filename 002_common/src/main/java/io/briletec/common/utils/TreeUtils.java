/*
 * Links flat nodes into trees in two passes. toMap indexes the nodes by id, then each node is
 * either added to the root list or appended to its parent's children. Nodes are changed in place,
 * so children lists should start empty; building twice on the same nodes appends the children
 * again.
 */
package io.briletec.common.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 树形结构工具：把带 id/pid 的扁平列表组装成树（保持原顺序）
 */
public class TreeUtils {

    private TreeUtils() {
    }

    /**
     * 根据 pid 构建树：根节点为 pid 等于 rootPid 的节点，其余节点挂到各自的上级下
     *
     * @param treeNodes 所有节点
     * @param rootPid   根节点的上级ID，如 "0"
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T extends TreeNode> List<T> build(List<T> treeNodes, String rootPid) {
        List<T> result = new ArrayList<>();
        if (treeNodes == null) {
            return result;
        }
        Map<String, T> nodeMap = toMap(treeNodes);
        for (T node : treeNodes) {
            // Objects.equals lets a null rootPid match nodes whose pid is null.
            if (Objects.equals(rootPid, node.getPid())) {
                result.add(node);
            } else {
                T parent = nodeMap.get(node.getPid());
                // A node whose parent id matches no node, or points to itself, ends up in neither
                // the roots nor any children list, so it is left out of the result.
                if (parent != null && parent != node) {
                    parent.getChildren().add(node);
                }
            }
        }
        return result;
    }

    /**
     * 构建树：上级不在列表中的节点作为根节点
     *
     * @param treeNodes 所有节点
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T extends TreeNode> List<T> build(List<T> treeNodes) {
        List<T> result = new ArrayList<>();
        if (treeNodes == null) {
            return result;
        }
        Map<String, T> nodeMap = toMap(treeNodes);
        for (T node : treeNodes) {
            // Here such nodes, and nodes with a null pid, become roots instead.
            T parent = node.getPid() == null ? null : nodeMap.get(node.getPid());
            if (parent == null || parent == node) {
                result.add(node);
            } else {
                parent.getChildren().add(node);
            }
        }
        return result;
    }

    @SuppressWarnings("rawtypes")
    private static <T extends TreeNode> Map<String, T> toMap(List<T> treeNodes) {
        // Twice the size keeps the map under the default 0.75 load factor, so it never resizes.
        Map<String, T> nodeMap = new LinkedHashMap<>(treeNodes.size() * 2);
        for (T node : treeNodes) {
            if (node.getId() != null) {
                // With duplicate ids the first node wins. Nodes with a null id can still be roots
                // or children but cannot be parents.
                nodeMap.putIfAbsent(node.getId(), node);
            }
        }
        return nodeMap;
    }
}
