/*
 * Maps DICT_REGISTER_TYPE: one table holds three dictionaries, told apart by typeFlag, and each
 * entry has a name, a code, a sort position and a default flag.
 */
package io.briletec.modules.register.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 登记类型字典（患者类型、患者来源、急迫程度）
 */
@Data
@TableName(value = "DICT_REGISTER_TYPE")
public class RegisterTypeEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId
    private String id;

    /**
     * 名称
     */
    private String typeName;

    /**
     * 编码
     */
    private String typeCode;

    /**
     * 排序
     */
    private Integer sortIndex;

    /**
     * 1:患者类型，2：患者来源，3：急迫程度
     */
    private Integer typeFlag;

    /**
     * 是否默认，0否，1是（同一类型只有一条默认）
     */
    private Integer isDefault;
}
