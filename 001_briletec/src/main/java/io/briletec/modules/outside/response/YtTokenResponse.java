/*
 * Reply of the token request: a status code, message text and the token payload in data.
 */
package io.briletec.modules.outside.response;

import lombok.Data;

import java.io.Serializable;

/**
 * 医瞳获取 token 接口的返回：code 0 成功
 */
@Data
public class YtTokenResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private int code;

    private String msg;

    private YtToken data;
}
