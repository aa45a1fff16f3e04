/*
 * Maps one row of the form-to-file relation: which file, and of what type, belongs to which form,
 * with its creation time.
 */
package io.briletec.modules.bdform.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 表单附件关系表 BD_FORM_FILE：一个表单关联的文件
 */
@Data
@TableName("BD_FORM_FILE")
public class BdFormFileEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private String id;
    /**
     * 表单id
     */
    private String formId;
    /**
     * 文件id
     */
    private String fileId;
    /**
     * 文件类型
     */
    private String fileType;
    /**
     * 创建时间
     */
    private Date createTime;
}
