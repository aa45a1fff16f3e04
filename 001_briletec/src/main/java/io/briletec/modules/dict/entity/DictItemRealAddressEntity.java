/*
 * Maps DICT_ITEM_REAL_ADDRESS, which links an examination item code to a location id within an
 * organization. Because createDate carries FieldFill.INSERT, the MyBatis-Plus fill handler sets it
 * when a row is inserted, and it is not filled on update.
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
 * 检查项目关联的检查场地
 */
@Data
@TableName("DICT_ITEM_REAL_ADDRESS")
public class DictItemRealAddressEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /*主键*/
    @TableId
    private String id;

    /*检查地点id*/
    private String addressId;

    /*检查项目code*/
    private String examCode;

    /*机构code*/
    private String orgCode;

    /*创建时间*/
    @TableField(fill = FieldFill.INSERT)
    private Date createDate;
}
