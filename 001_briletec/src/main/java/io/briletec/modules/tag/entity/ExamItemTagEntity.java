/*
 * MyBatis-Plus entity for one row of the exam item tag relation table, pairing one tag with one
 * exam record and exam item.
 */
package io.briletec.modules.tag.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 检查项项检查项目标签关系
 *
 */
@EqualsAndHashCode
@Data
@TableName("TB_TAG_RELATION_EXAM_ITEM")
public class ExamItemTagEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    //主键id
    @TableId
    private String id;
    //检查记录唯一编号
    private String risNo;
    //标签id
    private String tagId;
    //检查项目id
    private String examNo;

}
