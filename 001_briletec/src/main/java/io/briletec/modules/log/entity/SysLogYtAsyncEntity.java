/*
 * Maps one asynchronous push attempt to SYS_LOG_YT_ASYNC. It records the data type, the payload
 * text, the result code and any error text. createDate is filled on insert.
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
 * 异步推送日志
 */
@Data
@TableName("SYS_LOG_YT_ASYNC")
public class SysLogYtAsyncEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private String id;
    /**
     * 推送数据类型
     */
    private String dataType;
    /**
     * 推送内容
     */
    private String sendData;
    /**
     * 推送结果  200：成功   500：失败
     */
    private Integer sendStatus;
    /**
     * Free text with no description; nothing in this class ties it to a particular sendStatus.
     */
    private String errorMsg;
    @TableField(fill = FieldFill.INSERT)
    private Date createDate;
}
