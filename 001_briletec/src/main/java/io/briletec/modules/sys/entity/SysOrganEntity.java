/*
 * Maps a SYS_ORGAN row for one organisation, keyed by its own ID but also carrying the
 * organisation code that role and department rows store as orgCode.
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
 * 机构信息
 */
@Data
@TableName("SYS_ORGAN")
public class SysOrganEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private String id;
    /**
     * 机构代码
     */
    private String orgCode;
    /**
     * 机构名称
     */
    private String orgName;
    /**
     * 推送平台的机构代码
     */
    private String ytCode;
    private Integer sortIndex;
    /**
     * Filled on insert by the MyBatis-Plus fill handler.
     */
    @TableField(fill = FieldFill.INSERT)
    private Date createDate;
}
