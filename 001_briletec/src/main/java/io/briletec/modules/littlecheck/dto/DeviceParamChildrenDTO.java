/*
 * One node of the device-parameter tree returned to clients. Beyond what TreeNode supplies, it
 * repeats DeviceParamEntity's remaining columns. pids is the comma-separated ancestor chain that
 * the entity stores, and sortIndex is the sort value. No field here has a validation constraint.
 */
package io.briletec.modules.littlecheck.dto;

import io.briletec.common.utils.TreeNode;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 设备参数树节点：id、pid和children来自TreeNode，其余为设备参数字段。
 */
@Data
@ApiModel("设备参数树形结构DTO")
public class DeviceParamChildrenDTO extends TreeNode implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Same format as the entity's pids: ancestor ids joined by commas.
     */
    @ApiModelProperty("所有上级id")
    private String pids;

    @ApiModelProperty("参数类型")
    private Integer paramType;

    @ApiModelProperty("参数内容")
    private String content;

    @ApiModelProperty("参数内容1")
    private String content1;

    @ApiModelProperty("是否开启，0：关闭，1：开启")
    private Integer isOpen;

    @ApiModelProperty("分类")
    private String category;

    @ApiModelProperty("排序")
    private Integer sortIndex;

    @ApiModelProperty("创建时间")
    private Date createDate;
}
