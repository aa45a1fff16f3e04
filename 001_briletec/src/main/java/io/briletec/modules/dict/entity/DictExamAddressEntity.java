/*
 * Maps DICT_EXAM_ADDRESS, one row per examination location within an organization. createDate uses
 * FieldFill.INSERT, so MyBatis-Plus has its fill handler set the value on insert instead of the
 * caller; the field is not filled on update.
 */
package io.briletec.modules.dict.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 检查地点：每个机构下的检查地点
 */
@Data
@TableName("DICT_EXAM_ADDRESS")
public class DictExamAddressEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /*主键*/
    @TableId
    private String id;

    /*检查地点*/
    private String examAddress;

    /*机构code*/
    private String orgCode;

    /*排序*/
    private Integer sortIndex;

    /*创建时间*/
    @TableField(fill = FieldFill.INSERT)
    private Date createDate;
}
