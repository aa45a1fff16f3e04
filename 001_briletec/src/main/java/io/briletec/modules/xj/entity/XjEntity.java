/*
 * MyBatis-Plus row of table XJ, holding one education page entry. createDate is marked for
 * automatic fill on insert, and updateDate on both insert and update; a MetaObjectHandler performs
 * the fill, so callers need not set either.
 */
package io.briletec.modules.xj.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 宣教表 XJ：推送到微信的宣教/须知页面
 */
@Data
@TableName("XJ")
public class XjEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * TableId names no id type, so the id strategy comes from the global MyBatis-Plus
     * configuration.
     */
    @TableId
    private String id;
    /**
     * 业务节点，如 术前宣教、术后宣教、术前检查、术后检查
     */
    private String node;
    /**
     * 标题
     */
    private String title;
    /**
     * 宣教单名称
     */
    private String xjName;
    /**
     * 宣教页面地址
     */
    private String url;
    /**
     * 匹配手术名称的关键字，逗号分隔
     */
    private String remark;
    /**
     * 类型，10：术前宣教，20：术后宣教，40：资料上传，50：检查流程
     */
    private Integer type;
    /**
     * 排序
     */
    private Integer sortIndex;
    /**
     * 创建时间
     */
    @TableField(fill = FieldFill.INSERT)
    private Date createDate;
    /**
     * 修改时间
     */
    @TableField(fill = FieldFill.INSERT_UPDATE)
    private Date updateDate;
}
