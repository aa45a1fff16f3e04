/*
 * Maps one verification event for a form report, tying it to a form and an exam. It records the
 * flag, the comment, who verified it and when, and each verify or unverify action adds a new row.
 */
package io.briletec.modules.bdform.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 表单报告审核日志表 BD_REPORT_VERIFY_LOG：每次审核、取消审核记一行
 */
@Data
@TableName("BD_REPORT_VERIFY_LOG")
public class BdReportVerifyLogEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private String id;
    /**
     * 表单id
     */
    private String formId;
    /**
     * 检查号
     */
    private String examNo;
    /**
     * 审核标记 15：审核不通过 20：审核通过 30：取消审核
     */
    private Integer verifyFlag;
    /**
     * 审核意见
     */
    private String verifyMsg;
    /**
     * 审核人工号
     */
    private String verifyUserCode;
    /**
     * 审核人姓名
     */
    private String verifyUserName;
    /**
     * 审核时间
     */
    private Date verifyTime;
}
