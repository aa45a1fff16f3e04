/*
 * Maps one successful-operation log row for MyBatis-Plus. The schema prefix sends queries to
 * OEIS_LOG regardless of the connection's default schema, and the fixed name means plain mapper
 * calls reach only this table. Its columns are those of SysLogErrorEntity without errorInfo.
 * SysLogSuccessExcel leaves out id, operationType, logType and status.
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
 * 操作成功日志（日志库 OEIS_LOG，往年数据在 SYS_LOG_SUCCESS_<年份> 表）
 */
@Data
@TableName("OEIS_LOG.SYS_LOG_SUCCESS")
public class SysLogSuccessEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private String id;
    /**
     * 模块
     */
    private String module;
    /**
     * 用户操作
     */
    private String operation;
    /**
     * 操作类型  1：新增   2：修改   3：删除
     */
    private Integer operationType;
    /**
     * 日志类型  1：内部日志   2：外部日志
     */
    private Integer logType;
    /**
     * 病历号
     */
    private String patientId;
    private String requestUri;
    private String requestMethod;
    /**
     * The request parameters are stored as one string.
     */
    private String requestParams;
    /**
     * 请求时长(毫秒)
     */
    private Integer requestTime;
    private String userAgent;
    private String ip;
    /**
     * 状态  0：失败   1：成功
     */
    private Integer status;
    /**
     * 操作人工号
     */
    private String creator;
    private String creatorName;
    /**
     * Filled on insert, so callers leave it unset.
     */
    @TableField(fill = FieldFill.INSERT)
    private Date createDate;
}
