/*
 * Maps a TB_TAG_RELATION_EXAM_FILES row that links one exam file record, by recId, to one tag ID.
 */
package io.briletec.modules.tag.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 检查文件（影像）标签关系
 */
@Data
@TableName("TB_TAG_RELATION_EXAM_FILES")
public class ExamFilesTagEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    //主键id
    @TableId
    private String id;
    //检查文件唯一记录id
    private String recId;
    //标签id
    private String tagId;
}
