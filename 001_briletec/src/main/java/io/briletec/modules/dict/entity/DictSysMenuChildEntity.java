/*
 * Maps DICT_SYS_MENU_CHILD. Unlike entities that use FieldFill.INSERT, createDate here has no fill
 * annotation, so the code that saves a row must set it explicitly.
 */
package io.briletec.modules.dict.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 子菜单编码字典，code唯一
 */
@Data
@TableName("DICT_SYS_MENU_CHILD")
public class DictSysMenuChildEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /*主键*/
    @TableId
    private String id;

    /*编码，唯一*/
    private String code;

    /*名称*/
    private String name;

    /*创建时间，每次修改时重置*/
    private Date createDate;
}
