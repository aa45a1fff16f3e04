/*
 * Maps a SYS_SYSTEM_CONF row that pairs a configuration code with its message text and a remark;
 * createDate is left to the insert fill handler, and SysSystemConfVO exposes the same fields.
 */
package io.briletec.modules.sys.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 系统配置（提示信息和开关）
 */
@Data
@TableName("SYS_SYSTEM_CONF")
public class SysSystemConfEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private String id;
    private String confCode;
    private String confMsg;
    private String remark;
    @TableField(fill = FieldFill.INSERT)
    private Date createDate;
}
