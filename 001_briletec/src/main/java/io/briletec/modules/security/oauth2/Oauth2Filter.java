/*
 * Authenticates every request except OPTIONS by the token it carries. isAccessAllowed lets only
 * preflight OPTIONS requests through, so Shiro calls onAccessDenied for all others. That method
 * reads the token through getRequestToken and answers 401 at once when it is blank; otherwise it
 * calls executeLogin, which builds an Oauth2Token through createToken and logs the subject in.
 * When login fails, onLoginFailure writes the error body and returns false so the chain stops.
 */
package io.briletec.modules.security.oauth2;

import io.briletec.common.utils.JsonUtils;
import io.briletec.common.utils.MessageUtils;
import io.briletec.common.utils.Result;

import java.io.IOException;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.web.filter.authc.AuthenticatingFilter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * token 过滤器：从请求头或请求参数 token 取出令牌，交给 Oauth2Realm 认证；
 * 没有令牌或认证失败时返回 HTTP 401 和 JSON 格式的 Result
 */
public class Oauth2Filter extends AuthenticatingFilter {
    private static final Logger log = LoggerFactory.getLogger(Oauth2Filter.class);

    /**
     * 请求头/参数中 token 的名称
     */
    public static final String TOKEN_NAME = "token";

    @Override
    protected AuthenticationToken createToken(ServletRequest request, ServletResponse response) {
        // A blank header and parameter give null here. onAccessDenied screens blank tokens out
        // before executeLogin, which throws when createToken returns null.
        String token = getRequestToken((HttpServletRequest) request);
        if (StringUtils.isBlank(token)) {
            return null;
        }
        return new Oauth2Token(token);
    }

    @Override
    protected boolean isAccessAllowed(ServletRequest request, ServletResponse response, Object mappedValue) {
        // 预检请求直接放行，其余请求都要经过 onAccessDenied 认证
        return RequestMethod.OPTIONS.name().equals(((HttpServletRequest) request).getMethod());
    }

    @Override
    protected boolean onAccessDenied(ServletRequest request, ServletResponse response) throws Exception {
        String token = getRequestToken((HttpServletRequest) request);
        if (StringUtils.isBlank(token)) {
            writeUnauthorized((HttpServletResponse) response, "token不能为空，请先登录");
            // Returning false ends the filter chain, so the controller is not invoked.
            return false;
        }
        // Returns true when Subject.login succeeds and the request continues. On an authentication
        // failure Shiro calls onLoginFailure below instead.
        return executeLogin(request, response);
    }

    @Override
    protected boolean onLoginFailure(AuthenticationToken token, AuthenticationException e, ServletRequest request, ServletResponse response) {
        // Realm 抛出的非认证异常（如 license 校验失败）会被 Shiro 包装，取其原因的信息
        Throwable throwable = e.getCause() == null ? e : e.getCause();
        String message = throwable.getMessage();
        // A blank message from the exception or its cause is replaced with message code 10021, so
        // the client gets text.
        if (StringUtils.isBlank(message)) {
            message = MessageUtils.getMessage(10021);
        }
        try {
            writeUnauthorized((HttpServletResponse) response, message);
        } catch (IOException ex) {
            log.error("write unauthorized response error", ex);
        }
        return false;
    }

    private void writeUnauthorized(HttpServletResponse response, String message) throws IOException {
        // Status, content type and encoding are all set before getWriter, because the servlet API
        // ignores a character encoding set after the writer is obtained.
        response.setStatus(HttpStatus.UNAUTHORIZED.value());
        response.setContentType("application/json;charset=utf-8");
        response.setCharacterEncoding("UTF-8");
        // The JSON body repeats 401 as its code, so a client that reads only the body sees the
        // same outcome as the HTTP status.
        Result<Void> result = new Result<Void>().error(HttpStatus.UNAUTHORIZED.value(), message);
        response.getWriter().print(JsonUtils.toJsonString(result));
        response.getWriter().flush();
    }

    /**
     * 获取请求的 token：先取请求头，再取请求参数
     */
    private String getRequestToken(HttpServletRequest httpRequest) {
        String token = httpRequest.getHeader(TOKEN_NAME);
        // The header wins. The query parameter is read only when the header is missing or blank,
        // so with header token xyz a ?token=abc parameter is ignored.
        if (StringUtils.isBlank(token)) {
            token = httpRequest.getParameter(TOKEN_NAME);
        }
        return token;
    }
}
