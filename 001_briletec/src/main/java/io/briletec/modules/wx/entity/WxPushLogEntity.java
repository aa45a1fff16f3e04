package io.briletec.modules.wx.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 微信消息推送记录表 WX_PUSH_LOG：每次调用模板消息接口记一行
 */
@Data
@TableName("WX_PUSH_LOG")
public class WxPushLogEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private String id;
    /**
     * 身份证
     */
    private String patientIdNumber;
    /**
     * 推送的参数（json）
     */
    private String wxParam;
    /**
     * 详情链接
     */
    private String sendUrl;
    /**
     * 推送类型 10：术前须知 20：术后宣教 30/31/32：手术预约/变更/取消 40：资料上传 50：检查流程 60：表单
     */
    private Integer sendType;
    /**
     * 推送时间
     */
    private Date pushDate;
    /**
     * 推送名称
     */
    private String name;
    /**
     * 宣教单名称
     */
    private String xjName;
    /**
     * 状态 1：成功 2：失败
     */
    private Integer status;
    /**
     * 返回信息
     */
    private String message;
}
