/*
 * Reply from the external push endpoints, deserialized into a status code and a message.
 */
package io.briletec.modules.outside.response;

import lombok.Data;

import java.io.Serializable;

/**
 * 医瞳推送接口的返回：code 0 成功，2001 需重试，其他失败
 */
@Data
public class YtAsyncResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primitive int, so it reads 0 when the reply has no code field.
     */
    private int code;

    private String message;
}
