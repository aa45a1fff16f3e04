/*
 * Maps one successful-login row to SYS_LOG_LOGIN_SUCCESS, in the connection's default schema. Its
 * columns equal the failed-login entity without errorMsg. SysLogLoginSuccessExcel exports all of
 * them except id and requestParams.
 */
package io.briletec.modules.log.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 登录成功日志
 */
@Data
@TableName("SYS_LOG_LOGIN_SUCCESS")
public class SysLogLoginSuccessEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private String id;
    /**
     * 用户操作
     */
    private String operation;
    private String ip;
    private String userAgent;
    private String requestParams;
    /**
     * 用户工号
     */
    private String creator;
    private String creatorName;
    /**
     * Filled on insert, so callers leave it unset.
     */
    @TableField(fill = FieldFill.INSERT)
    private Date createDate;
}
