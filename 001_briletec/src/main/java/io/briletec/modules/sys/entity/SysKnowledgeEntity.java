/*
 * Maps rows of SYS_KNOWLEDGE for MyBatis-Plus. Each row has a parent id, name, code, creator, sort
 * order, four text columns and a type code using the upload's category numbers.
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
@TableName(value = "SYS_KNOWLEDGE")
public class SysKnowledgeEntity implements Serializable {
    /**
     * With no id type given, the global MyBatis-Plus setting decides how ids are produced.
     */
    @TableId
    private String id;
    private String pid;
    private String knowName;
    private String knowCode;
    private String createUserCode;
    private String createUserName;
    private Integer sortIndex;
    private String syz;
    private String jjz;
    private String zysx;
    private String czff;
    private Integer knowType; //知识库类型，1：医技，2：门诊，3：手术，4：住院，5：治疗
    /**
     * The same insert-and-update fill applies, so a handler may overwrite this on every update.
     */
    @TableField(fill = FieldFill.INSERT_UPDATE)
    private Date createDate;
}
