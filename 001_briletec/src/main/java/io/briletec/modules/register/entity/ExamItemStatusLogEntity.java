/*
 * Maps OIS.EXAM_ITEM_STATUS_LOG, a history of status changes per exam: each row holds the exam
 * number, the new status, who made the change, in which department and institution, and when.
 * Because examStatusMsg has exist = false, MyBatis-Plus neither reads nor writes it, so code must
 * set any text. MyBatis-Plus fills createTime on insert.
 */
package io.briletec.modules.register.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 检查项目状态变化记录（每次状态变化一行，由登记、取消、呼叫、完成、报告等过程写入）
 */
@Data
@TableName(value = "OIS.EXAM_ITEM_STATUS_LOG")
public class ExamItemStatusLogEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @TableId
    private String id;

    /**
     * 检查号
     */
    private String examNo;

    /**
     * 变化后的检查状态（见 ExamStatus）
     */
    private Integer examStatus;

    /**
     * 检查状态描述
     */
    @TableField(exist = false)
    private String examStatusMsg;

    /**
     * 操作人工号
     */
    private String createUserId;

    /**
     * 操作人姓名
     */
    private String createUserName;

    /**
     * 操作科室
     */
    private String deptCode;

    /**
     * 机构编码
     */
    private String orgCode;

    /**
     * 操作时间
     */
    @TableField(fill = FieldFill.INSERT)
    private Date createTime;
}
