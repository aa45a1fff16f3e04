/*
 * Maps a SYS_ROLE_USER row that assigns one role to one user; SysRoleUserServiceImpl writes
 * isDefault per organisation, marking one role and clearing or replacing the user's other rows in
 * that organisation.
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
 * 用户与角色对应关系
 */
@Data
@TableName("SYS_ROLE_USER")
public class SysRoleUserEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private String id;
    private String userId;
    private String roleId;
    /**
     * 是否默认角色（同一机构内）  0：否   1：是
     */
    private Integer isDefault;
    @TableField(fill = FieldFill.INSERT)
    private String creator;
    @TableField(fill = FieldFill.INSERT)
    private Date createDate;
}
