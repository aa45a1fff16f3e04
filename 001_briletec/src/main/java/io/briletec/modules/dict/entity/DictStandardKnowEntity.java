/*
 * Maps DICT_STANDARD_KNOW, a link table pairing a standard code with a knowledge-base id.
 * createDate uses FieldFill.INSERT, so the MyBatis-Plus fill handler sets it on insert and the
 * caller need not.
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
 * 标准名称与知识库（知情同意书）的关联
 */
@Data
@TableName("DICT_STANDARD_KNOW")
public class DictStandardKnowEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /*主键*/
    @TableId
    private String id;

    /*标准编码*/
    private String standardCode;

    /*知识库id（SYS_KNOWLEDGE.ID）*/
    private String knowId;

    /*创建时间*/
    @TableField(fill = FieldFill.INSERT)
    private Date createDate;
}
