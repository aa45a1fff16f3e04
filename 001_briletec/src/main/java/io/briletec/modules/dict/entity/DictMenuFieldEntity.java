/*
 * MyBatis-Plus mapping of one DICT_MENU_FIELD row, holding one column's display settings
 * (alignment, width, order, sortability) under a header key.
 */
package io.briletec.modules.dict.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 功能菜单字段
 */
@Data
@TableName("DICT_MENU_FIELD")
public class DictMenuFieldEntity implements Serializable{

    /**
     * Primary key column, which MyBatis-Plus uses for by-id lookups, updates and deletes.
     */
    @TableId
    private String id;

    /*唯一表头名称*/
    private String menuUrl;

    /*字段名称*/
    private String fieldName;

    /*对齐方式*/
    private String fieldAlign;

    /*宽度*/
    private String fieldWidth;

    /*菜单描述*/
    private String message;

    /*字段顺序*/
    private Integer sortIndex;

    /*数据库字段名称*/
    private String dbFieldName;

    /*是否排序*/
    private Integer isSort;


}
