/*
 * JSON request body for the SMS platform. @AllArgsConstructor takes all eight string fields in
 * their declared order (clientid, password, mobile, smstype, content, sendtime, extend, uid), so
 * reordering the fields silently changes what each constructor argument means.
 */
package io.briletec.common.config.entity;

import lombok.AllArgsConstructor;
import lombok.Data;

import java.io.Serializable;

/**
 * 短信发送请求（以 JSON 提交给短信平台）
 */
@Data
@AllArgsConstructor
public class SmsRequestEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 账号
     */
    private String clientid;

    /**
     * 密码（MD5 十六进制）
     */
    private String password;

    /**
     * 手机号，多个以逗号分隔
     */
    private String mobile;

    /**
     * 短信类型：0 通知
     */
    private String smstype;

    /**
     * 短信内容（含签名）
     */
    private String content;

    /**
     * 定时发送时间，空为立即发送
     */
    private String sendtime;

    /**
     * 扩展码
     */
    private String extend;

    /**
     * 用户自定义的消息标识
     */
    private String uid;
}
