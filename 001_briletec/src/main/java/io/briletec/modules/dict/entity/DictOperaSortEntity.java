/*
 * Maps DICT_OPERA_SORT, the sort options with their display order. Nothing in this class enforces
 * the single-default rule; whatever writes the rows must keep it.
 */
package io.briletec.modules.dict.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 屈光手术排序字典
 */
@Data
@TableName("DICT_OPERA_SORT")
public class DictOperaSortEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /*主键*/
    @TableId
    private String id;

    /*排序名称*/
    private String name;

    /*是否默认排序，0否，1是；至多一条为1*/
    private Integer isDefault;

    /*排序*/
    private Integer sortIndex;
}
