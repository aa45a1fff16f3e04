/*
 * Maps rows of DICT_EXAM_TYPE for MyBatis-Plus. The id is the primary key, and createDate is
 * marked for automatic filling.
 */
package io.briletec.modules.sys.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
@TableName(value = "DICT_EXAM_TYPE")
public class SysExamTypeEntity implements Serializable {
    @TableId
    private String id;
    /**
     * The leading capital still gives Lombok accessors named getExamTypeCode and setExamTypeCode.
     */
    private String ExamTypeCode;
    private String examTypeName;
    private String examTypeNameEn;
    private Integer sortIndex;
    private Integer examTypeFlag;
    /**
     * A MyBatis-Plus meta-object handler sets this on inserts and updates; without one it keeps
     * the caller's value.
     */
    @TableField(fill = FieldFill.INSERT_UPDATE)
    private Date createDate;
}
