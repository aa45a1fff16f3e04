/*
 * Link row mapped to a MyBatis-Plus table; each row pairs one operation id with one
 * operation-category dictionary id.
 */
package io.briletec.modules.opera.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * <p>
 * 手术，手术分类中间表
 * </p>
 *
 */
@TableName("QG_SS_OPERA_SORT")
@Data
public class QgOperaSortEntity implements Serializable {

    private static final long serialVersionUID = 1L;
    private String id;

    /**
     * 手术id
     */
    private String operaId;

    /**
     * 手术分类id
     */
    private String dictOperaSortId;
}
