/*
 * Uses the raw token string as both principal and credentials, since the token alone identifies
 * the caller. The field is final, so the value is fixed at construction.
 */
package io.briletec.modules.security.oauth2;

import org.apache.shiro.authc.AuthenticationToken;

/**
 * 请求头/参数中的 token，交给 Oauth2Realm 认证
 */
public class Oauth2Token implements AuthenticationToken {
    private static final long serialVersionUID = 1L;

    private final String token;

    public Oauth2Token(String token) {
        this.token = token;
    }

    @Override
    public String getPrincipal() {
        return token;
    }

    @Override
    public Object getCredentials() {
        return token;
    }
}
