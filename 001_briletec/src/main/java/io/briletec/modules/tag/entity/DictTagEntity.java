/*
 * Maps a DICT_TAG row for one tag in a tree linked by pid; the patient and exam-file relation rows
 * point at a tag through tagId, and createDate is set by the insert fill handler.
 */
package io.briletec.modules.tag.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 阅片标签配置（树形，pid为上级标签id）
 */
@Data
@TableName("DICT_TAG")
public class DictTagEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    //主键id
    @TableId
    private String id;
    //上级标签id
    private String pid;
    //标签名称
    private String tagName;
    //创建/修改时间
    @TableField(fill = FieldFill.INSERT)
    private Date createDate;
}
