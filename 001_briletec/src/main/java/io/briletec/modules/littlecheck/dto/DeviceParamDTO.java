/*
 * Request and response shape for a single device-parameter row, with the same fields as
 * DeviceParamEntity. On saves, pid, paramType and content are required under DefaultGroup, and id
 * is required only under UpdateGroup. Every other field is optional.
 */
package io.briletec.modules.littlecheck.dto;

import io.briletec.common.validator.group.DefaultGroup;
import io.briletec.common.validator.group.UpdateGroup;
import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 设备参数DTO：保存、修改和查询设备参数时使用。
 */
@Data
@ApiModel("设备参数DTO")
public class DeviceParamDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Checked only under UpdateGroup, so a new parameter may be sent without an id.
     */
    @ApiModelProperty("id")
    @NotBlank(message = "id不能为空", groups = UpdateGroup.class)
    private String id;

    @ApiModelProperty(value = "父级id，顶级为0", required = true)
    @NotBlank(message = "父级id不能为空", groups = DefaultGroup.class)
    private String pid;

    @ApiModelProperty("所有上级id")
    private String pids;

    @ApiModelProperty(value = "参数类型", required = true)
    @NotNull(message = "参数类型不能为空", groups = DefaultGroup.class)
    private Integer paramType;

    @ApiModelProperty(value = "参数内容", required = true)
    @NotBlank(message = "参数内容不能为空", groups = DefaultGroup.class)
    private String content;

    @ApiModelProperty("参数内容1")
    private String content1;

    /**
     * Has no constraint, so it may arrive null on a save.
     */
    @ApiModelProperty("是否开启，0：关闭，1：开启")
    private Integer isOpen;

    @ApiModelProperty("分类")
    private String category;

    @ApiModelProperty("排序")
    private Integer sortIndex;

    @ApiModelProperty("创建时间")
    private Date createDate;
}
