/*
 * Holds one row of the dict_yxbgbj table for MyBatis-Plus, keyed by device id, with Lombok
 * generating the accessors; instances are Serializable.
 */
package io.briletec.modules.dict.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@TableName(value = "dict_yxbgbj")
public class DictYxbgbjEntity implements Serializable {

    /**
     * Marked as not a table column, so MyBatis-Plus leaves it out of the SQL it generates.
     */
    @TableField(exist = false)
    private static final long serialVersionUID = 1L;

    /**
     * Primary key column, so each device id has at most one row here.
     */
    @TableId
    private String deviceId;
    /**
     * 是否启用
     */
    private Integer isOpen;
    private String cjfs;
    private String cjkjj;
    private String txscfs;
    private Integer isCjhljcrbg;
    private Integer isJqgdqy;
    private String gdqyX;
    private String gdqyY;
    private String gdqyW;

    private String gdqyH;
    private Integer isJqsbtxqy;
    private Integer isJqzgpmqy;
    private String hxbgX;
    private String hxbgY;
    private String hxbgW;
    private String hxbgH;
    private String zxbgX;
    private String zxbgY;
    private String zxbgW;
    private String zxbgH;
    /**
     * 创建/保存时间
     */
    private Date createTime;
    /**
     * 保存人工号
     */
    private String saveUserCode;
    /**
     * 保存人姓名
     */
    private String saveUserName;
    /**
     * 分辨率宽
     */
    private String fblW;
    /**
     * 分辨率高
     */
    private String fblH;
    private Integer isShowType;
}
