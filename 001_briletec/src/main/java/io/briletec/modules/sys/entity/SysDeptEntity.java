/*
 * Maps one row of the SYS_DEPT table: a department placed in a tree by its parent ID and by its
 * comma-joined chain of ancestor IDs.
 */
package io.briletec.modules.sys.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 部门（科室），ID = 机构代码-科室代码
 */
@Data
@TableName("SYS_DEPT")
public class SysDeptEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private String id;
    /**
     * 上级ID，一级部门为0
     */
    private String pid;
    /**
     * 所有上级ID，用逗号分开
     */
    private String pids;
    private String name;
    private String deptCode;
    private String orgCode;
    private Integer sort;
    /**
     * 上级部门名称（查询时关联得到）
     */
    @TableField(exist = false)
    private String parentName;
    /**
     * creator and createDate are marked for MyBatis-Plus insert fill, so a meta-object handler is
     * left to set them when the row is inserted, not on update.
     */
    @TableField(fill = FieldFill.INSERT)
    private String creator;
    @TableField(fill = FieldFill.INSERT)
    private Date createDate;
}
