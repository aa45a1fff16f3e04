/*
 * Maps a SYS_ROLE_MENU link row that pairs one role ID with one menu ID; SysRoleMenuServiceImpl
 * replaces all of a role's rows at once.
 */
package io.briletec.modules.sys.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 角色与菜单对应关系
 */
@Data
@TableName("SYS_ROLE_MENU")
public class SysRoleMenuEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private String id;
    private String roleId;
    private String menuId;
}
