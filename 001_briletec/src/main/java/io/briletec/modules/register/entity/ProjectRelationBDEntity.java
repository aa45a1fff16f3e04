/*
 * Maps DICT_EXAM_ITEM_BD rows, linking an exam code and organization code to a template code.
 */
package io.briletec.modules.register.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

@Data
@TableName(value ="DICT_EXAM_ITEM_BD")
public class ProjectRelationBDEntity implements Serializable {
    @TableId
    private String id;

    private String examCode;

    private String bdTemplateCode;

    private String orgCode;

    private static final long serialVersionUID = 1L;
}
