/*
 * Maps a TB_TAG_RELATION_PATIENT row that links one patient ID to one tag ID; each row is a single
 * link with its own ID.
 */
package io.briletec.modules.tag.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;

/**
 * 患者标签关系
 */
@Data
@TableName("TB_TAG_RELATION_PATIENT")
public class PatientTagEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    //主键id
    @TableId
    private String id;
    //患者id
    private String patientId;
    //标签id
    private String tagId;
}
