/*
 * Turns controller exceptions into Result responses. Spring picks the most specific handler, so
 * RenException keeps its own code and message, ShiroException and its subclasses map to HTTP 401,
 * and everything else falls to handleException. Only that last path logs the stack trace and
 * stores a SYS_LOG_EXCEPTION row through saveLog before answering. saveLog swallows its own
 * failures, so the error response is still produced.
 */
package io.briletec.common.exception;

import com.alibaba.fastjson.JSON;

import io.briletec.common.utils.IpUtils;
import io.briletec.common.utils.Result;
import io.briletec.modules.log.entity.SysLogExceptionEntity;
import io.briletec.modules.log.service.SysLogExceptionService;
import io.briletec.modules.security.user.SecurityUser;
import io.briletec.modules.security.user.UserDetail;

import java.util.Date;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.shiro.ShiroException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 全局异常处理：业务异常返回其错误码和提示；Shiro 异常返回 401；
 * 其他异常返回错误信息，并写入异常日志 SYS_LOG_EXCEPTION
 */
@RestControllerAdvice
public class RenExceptionHandler {
    private static final Logger log = LoggerFactory.getLogger(RenExceptionHandler.class);

    /**
     * 请求参数、异常信息的最大保存长度
     */
    private static final int MAX_TEXT_LENGTH = 30000;

    @Autowired
    private SysLogExceptionService sysLogExceptionService;

    /**
     * 处理自定义异常
     */
    @ExceptionHandler(RenException.class)
    public Result<Void> handleRenException(RenException ex) {
        // Returned with the exception's own code and message; nothing is logged or stored for it.
        return new Result<Void>().error(ex.getCode(), ex.getMsg());
    }

    /**
     * 未登录、无权限等 Shiro 异常（含 UnauthorizedException）
     */
    @ExceptionHandler(ShiroException.class)
    @ResponseStatus(HttpStatus.UNAUTHORIZED)
    public Result<Void> handleShiroException(ShiroException ex) {
        // The 401 code appears both as the HTTP status and inside the Result body.
        return new Result<Void>().error(HttpStatus.UNAUTHORIZED.value(), ex.getMessage());
    }

    @ExceptionHandler(Exception.class)
    public Result<Void> handleException(Exception ex, HttpServletRequest request) {
        log.error(ex.getMessage(), ex);

        // The row is stored before the response is built; a failure inside saveLog is caught there
        // and does not change the reply.
        saveLog(ex, request);

        String message = ex.getMessage();
        // A blank message, for example from an exception created without text, falls back to
        // Result's default error instead of returning an empty message.
        if (StringUtils.isBlank(message)) {
            return new Result<Void>().error();
        }
        return new Result<Void>().error(message);
    }

    /**
     * 保存异常日志（请求体已被读取，只记录 URL 上的参数）
     */
    private void saveLog(Exception ex, HttpServletRequest request) {
        try {
            SysLogExceptionEntity entity = new SysLogExceptionEntity();
            if (request != null) {
                entity.setRequestUri(request.getRequestURI());
                entity.setRequestMethod(request.getMethod());
                entity.setIp(IpUtils.getIpAddr(request));
                entity.setUserAgent(request.getHeader("User-Agent"));
                // getParameterMap holds only query-string and form parameters, and its values are
                // arrays, so ?id=5 serializes as {"id":["5"]}.
                Map<String, String[]> params = request.getParameterMap();
                if (params != null && !params.isEmpty()) {
                    entity.setRequestParams(StringUtils.left(JSON.toJSONString(params), MAX_TEXT_LENGTH));
                }
            }
            entity.setErrorInfo(StringUtils.left(ExceptionUtils.getStackTrace(ex), MAX_TEXT_LENGTH));
            // Creator fields come from the signed-in user; any exception here drops the row, which
            // is then only logged.
            UserDetail user = SecurityUser.getUser();
            entity.setCreator(user.getEmployeeId());
            entity.setCreatorName(user.getRealName());
            entity.setCreateDate(new Date());
            sysLogExceptionService.insert(entity);
        } catch (Exception e) {
            log.error("保存异常日志失败", e);
        }
    }
}
