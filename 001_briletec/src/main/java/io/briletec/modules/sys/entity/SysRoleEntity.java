/*
 * Maps a SYS_ROLE row; a role belongs to one organisation and one department through orgCode and
 * deptCode, and SysRoleUserServiceImpl groups a user's roles by orgCode when it replaces them or
 * picks a default.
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
 * 角色（属于某机构的某科室）
 */
@Data
@TableName("SYS_ROLE")
public class SysRoleEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private String id;
    /**
     * 角色名称
     */
    private String name;
    /**
     * 科室代码
     */
    private String deptCode;
    /**
     * 机构代码
     */
    private String orgCode;
    /**
     * 角色默认首页
     */
    private String defaultUrl;
    private String remark;
    /**
     * creator and createDate are left to the insert fill handler.
     */
    @TableField(fill = FieldFill.INSERT)
    private String creator;
    @TableField(fill = FieldFill.INSERT)
    private Date createDate;
}
