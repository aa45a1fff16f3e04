/*
 * Maps one row of DICT_JS_VERSION for MyBatis-Plus; JsVersionDTO carries the same fields. @Data
 * supplies the accessors. createDate is marked for fill on insert, so it is filled when a row is
 * saved rather than being set by the caller.
 */
package io.briletec.modules.jsversion.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 数据解析js版本：至多一个版本开启
 */
@Data
@TableName("DICT_JS_VERSION")
public class JsVersionEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /*主键*/
    @TableId
    private String id;

    /*文件名称*/
    private String fileName;

    /*文件相对路径（上传接口返回的路径）*/
    private String filePath;

    /*版本号*/
    private String jsVersion;

    /*版本说明*/
    private String message;

    /*是否开启，0否，1是*/
    private Integer isOpen;

    /*发布时间*/
    @TableField(fill = FieldFill.INSERT)
    private Date createDate;
}
