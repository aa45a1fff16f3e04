/*
 * Carries the hospital openId response: rspCode is the status, and rspMsg holds the openId when
 * rspCode is "1".
 */
package io.briletec.modules.wx.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 医院返回实体类openId
 */
@Data
public class NjykOpenIdReturnVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String rspCode;

    private String rspMsg;
}
