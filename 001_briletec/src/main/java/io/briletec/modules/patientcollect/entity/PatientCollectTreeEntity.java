/*
 * Maps PAT_PATIENT_COLLECT_TREE rows. Each node records its parent id, its comma-separated
 * ancestor ids, its name, institution and creator, so the tree can be rebuilt from flat rows
 * through pid. MyBatis-Plus fills createDate on insert.
 */
package io.briletec.modules.patientcollect.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 患者收藏树节点：每个用户在每个机构下自己的收藏夹树。
 */
@Data
@TableName("PAT_PATIENT_COLLECT_TREE")
public class PatientCollectTreeEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primary key; other nodes refer to it through pid and list it in pids.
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
     * 节点名称
     */
    private String name;

    /**
     * 机构
     */
    private String orgCode;

    /**
     * 创建人工号
     */
    private String createCode;

    /**
     * 创建时间
     */
    @TableField(fill = FieldFill.INSERT)
    private Date createDate;
}
