/*
 * Maps one DICT_DEVICE_PARAM row for MyBatis-Plus, and both DeviceParamDTO and
 * DeviceParamChildrenDTO carry its columns. Unlike most entities here, createDate has no
 * insert-fill annotation. It therefore stays null unless the code saving the row sets it.
 */
package io.briletec.modules.littlecheck.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 设备参数配置：树形结构的设备参数，PID为父级id("0"为顶级)，PIDS为从顶级到父级的id链(逗号分隔)。
 */
@Data
@TableName("DICT_DEVICE_PARAM")
public class DeviceParamEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * No IdType is given, so the configured MyBatis-Plus default decides how ids are generated.
     */
    @TableId
    private String id;

    /**
     * 父级id，顶级为0
     */
    private String pid;

    /**
     * 所有上级id，逗号分隔
     */
    private String pids;

    /**
     * 参数类型
     */
    private Integer paramType;

    /**
     * 参数内容
     */
    private String content;

    /**
     * 参数内容1
     */
    private String content1;

    /**
     * 是否开启，0：关闭，1：开启
     */
    private Integer isOpen;

    /**
     * 分类
     */
    private String category;

    /**
     * 排序
     */
    private Integer sortIndex;

    /**
     * 创建时间(保存、修改时由服务写入)
     */
    private Date createDate;
}
