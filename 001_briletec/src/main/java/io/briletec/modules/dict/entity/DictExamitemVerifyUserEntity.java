/*
 * Maps DICT_EXAMITEM_VERIFY_USER, which stores the reviewer chosen for an examination item in one
 * organization; both the reviewer's code and name are copied into the row. createDate is filled on
 * insert by the MyBatis-Plus fill handler, not on update.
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
 * 检查项目与审核人关系：每个机构的每个检查项目一条
 */
@Data
@TableName("DICT_EXAMITEM_VERIFY_USER")
public class DictExamitemVerifyUserEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /*主键*/
    @TableId
    private String id;

    /*检查项目code*/
    private String examCode;

    /*机构code*/
    private String orgCode;

    /*审核人工号*/
    private String userCode;

    /*审核人姓名*/
    private String userName;

    /*创建时间*/
    @TableField(fill = FieldFill.INSERT)
    private Date createDate;
}
