/*
 * MyBatis-Plus row of WX_OPEN_ID linking a patient's ID-card number to a WeChat openid; id is the
 * primary key, and the other fields map to columns by the library's camelCase-to-underscore
 * naming.
 */
package io.briletec.modules.wx.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 微信openid记录表 WX_OPEN_ID：患者身份证与公众号 openid 的绑定
 */
@Data
@TableName("WX_OPEN_ID")
public class WxOpenIdEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId
    private String id;
    /**
     * 网页授权code（由医院接口获取时为空）
     */
    private String code;
    /**
     * 身份证
     */
    private String patientIdNumber;
    /**
     * 微信openid
     */
    private String openId;
    /**
     * 创建时间
     */
    private Date createDate;
}
