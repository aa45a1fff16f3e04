/*
 * MyBatis-Plus maps this class to BD_EXAM_DATA_IMPORT with @TableId on id; each row names one
 * import option and three view names (both eyes, right eye, left eye), and sortIndex holds its
 * ordering value.
 */
package io.briletec.modules.examdataimport.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;

/**
 * 检查数据一键引入配置：每条配置指定不分眼别 / 右眼 / 左眼三个数据视图
 */
@Data
@TableName("BD_EXAM_DATA_IMPORT")
public class ExamDataImportEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId
    private String id;

    /**
     * 名称
     */
    private String name;

    /**
     * 查询不分眼别数据视图名称
     */
    private String selectViewName;

    /**
     * 查询右眼数据视图名称
     */
    private String selectViewNameOd;

    /**
     * 查询左眼数据视图名称
     */
    private String selectViewNameOs;

    /**
     * 排序
     */
    private Integer sortIndex;
}
