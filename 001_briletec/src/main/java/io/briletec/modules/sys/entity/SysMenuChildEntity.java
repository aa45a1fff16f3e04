/*
 * Maps a SYS_MENU_CHILD row: a code attached to the menu whose ID is held in pid, with an integer
 * sortIndex.
 */
package io.briletec.modules.sys.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 菜单下的子标识（页面按钮）
 */
@Data
@TableName("SYS_MENU_CHILD")
public class SysMenuChildEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private String id;
    /**
     * 菜单ID
     */
    private String pid;
    private String code;
    private Integer sortIndex;
}
