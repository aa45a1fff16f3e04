/*
 * Maps a SYS_MENU row, one node of a menu tree linked by pid; type tells a directory, a menu and a
 * button apart, and permissions holds a comma-separated list.
 */
package io.briletec.modules.sys.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 菜单
 */
@Data
@TableName("SYS_MENU")
public class SysMenuEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private String id;
    /**
     * 上级ID，一级菜单为0
     */
    private String pid;
    private String name;
    private String url;
    /**
     * 类型   0：目录   1：菜单   2：按钮
     */
    private Integer type;
    private Integer sort;
    private String icon;
    /**
     * 授权(多个用逗号分隔)
     */
    private String permissions;
}
