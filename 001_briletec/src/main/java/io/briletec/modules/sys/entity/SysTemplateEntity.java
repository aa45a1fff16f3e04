/*
 * Maps a SYS_TEMPLATE row, one node of a template tree linked by pid; SysTemplateVO carries the
 * same fields plus the children list from TreeNode. The update code, name and date have no fill
 * annotation, so nothing fills them automatically.
 */
package io.briletec.modules.sys.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 模板（树形，标题节点和内容节点）
 */
@Data
@TableName("SYS_TEMPLATE")
public class SysTemplateEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private String id;
    private String pid;
    /**
     * 类型  1：科室   2：个人
     */
    private Integer type;
    /**
     * 1：标题   2：内容
     */
    private Integer isTitle;
    private String name;
    private String content;
    private Integer sortIndex;
    private String updateCode;
    private String updateName;
    private Date updateDate;
}
