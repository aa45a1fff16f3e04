/*
 * Maps a SYS_ROLE_USER_AUTHORITY row that links a granted role to the receiving user inside one
 * organisation; it carries a flag for the grant's state and an insert-filled creator and date.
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
 * 角色用户授权（把角色授权给其他用户）
 */
@Data
@TableName("SYS_ROLE_USER_AUTHORITY")
public class SysRoleUserAuthorityEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private String id;
    /**
     * 被授权用户ID
     */
    private String userId;
    /**
     * 授权的角色ID
     */
    private String roleId;
    /**
     * Organisation code stored on the grant row itself, next to the role's own orgCode.
     */
    private String orgCode;
    /**
     * 授权状态  1：有效   0：已取消
     */
    private Integer flag;
    /**
     * 授权人（用户ID）
     */
    @TableField(fill = FieldFill.INSERT)
    private String creator;
    @TableField(fill = FieldFill.INSERT)
    private Date createDate;
}
