/*
 * Maps DICT_TRANSMIT_FIELD, pairing a system field with its display name. updateTime has no fill
 * annotation, so the code that saves a row must set it.
 */
package io.briletec.modules.dict.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 一键传输字段字典
 */
@Data
@TableName("DICT_TRANSMIT_FIELD")
public class DictTransmitFieldEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /*主键*/
    @TableId
    private String id;

    /*系统字段*/
    private String sysField;

    /*字段名称*/
    private String fieldName;

    /*修改时间*/
    private Date updateTime;
}
