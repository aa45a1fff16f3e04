/*
 * The SMS platform's reply: a numeric code and a message, with accessors generated by Lombok.
 */
package io.briletec.common.config.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 短信平台的发送应答：code 为 0 表示发送成功，msg 为说明
 */
@Data
public class SmsResponseEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private int code;

    private String msg;
}
