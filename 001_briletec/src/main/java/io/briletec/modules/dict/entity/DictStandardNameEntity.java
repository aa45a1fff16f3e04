/*
 * MyBatis-Plus mapping of one DICT_STANDARD_NAME row: a standard's code, name, full and
 * abbreviated pinyin, exam type code, modality, sort order and creation time. The exam type name
 * has no column and must be set by the caller. The create date is marked for auto-fill on both
 * insert and update.
 */
package io.briletec.modules.dict.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 标准名称
 */
@Data
@TableName("DICT_STANDARD_NAME")
public class DictStandardNameEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /*标准编码*/
    private String standardCode;

    /*标准名称*/
    private String standardName;

    /*拼音*/
    private String standardQcEnName;

    /*简拼*/
    private String standardJcEnName;

    /*类型编码*/
    private String examTypeCode;

    /*类型名称*/
    @TableField(exist = false)
    private String examTypeName;

    /*排序*/
    private Integer sortIndex;

    /*modality 标识*/
    private String examModality;

    /*创建时间*/
    @TableField(fill = FieldFill.INSERT_UPDATE)
    private Date createDate;

}
