/*
 * Maps one exception log row to SYS_LOG_EXCEPTION. Unlike the operation-log entities, its table
 * name has no schema prefix, so it resolves in the connection's default schema. It keeps only
 * request details, the error text and the requesting user. SysLogExceptionExcel exports every
 * column except id.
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
 * 异常日志（未处理的系统异常）
 */
@Data
@TableName("SYS_LOG_EXCEPTION")
public class SysLogExceptionEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private String id;
    private String requestUri;
    private String requestMethod;
    private String requestParams;
    private String userAgent;
    private String ip;
    /**
     * 异常信息（堆栈）
     */
    private String errorInfo;
    /**
     * 操作人工号
     */
    private String creator;
    private String creatorName;
    /**
     * Set by the insert fill, not by the caller.
     */
    @TableField(fill = FieldFill.INSERT)
    private Date createDate;
}
