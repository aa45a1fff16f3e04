/*
 * Token payload from the data part of the token reply: the token string and its expiry value.
 */
package io.briletec.modules.outside.response;

import lombok.Data;

import java.io.Serializable;

/**
 * 医瞳 token 及其有效期（字段名与接口返回一致）
 */
@Data
public class YtToken implements Serializable {
    private static final long serialVersionUID = 1L;

    private String token;

    /**
     * token 有效期，作为本地缓存的过期时间
     */
    private Long token_expires;
}
