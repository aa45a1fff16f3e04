/*
 * Records an audit row around every method annotated with LogOperation. around times the call,
 * then saveLog builds one SysLogOperationDTO from the annotation, the current servlet request, the
 * signed-in user and the filtered arguments, and copies it into either a success or an error
 * entity. Arguments pass through getLoggableParams first, and that one filtered list feeds both
 * findPatientId and toJson. Logging runs after the call finishes and swallows its own exceptions,
 * so the business result or the original exception reaches the caller unchanged.
 */
package io.briletec.common.aspect;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.PropertyFilter;

import io.briletec.common.annotation.LogOperation;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.IpUtils;
import io.briletec.modules.log.dto.SysLogOperationDTO;
import io.briletec.modules.log.entity.SysLogErrorEntity;
import io.briletec.modules.log.entity.SysLogSuccessEntity;
import io.briletec.modules.log.service.SysLogErrorService;
import io.briletec.modules.log.service.SysLogSuccessService;
import io.briletec.modules.security.user.SecurityUser;
import io.briletec.modules.security.user.UserDetail;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.core.io.InputStreamSource;
import org.springframework.stereotype.Component;
import org.springframework.validation.BindingResult;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.multipart.MultipartFile;

/**
 * 操作日志切面：带 @LogOperation 的方法执行成功写 OEIS_LOG.SYS_LOG_SUCCESS，
 * 失败写 OEIS_LOG.SYS_LOG_ERROR 并继续抛出异常。写日志失败不影响业务。
 */
@Aspect
@Component
@Order(1)
public class LogOperationAspect {
    private static final Logger log = LoggerFactory.getLogger(LogOperationAspect.class);

    /**
     * 请求参数、异常信息的最大保存长度
     */
    private static final int MAX_TEXT_LENGTH = 30000;

    /**
     * 请求参数中不记录的字段（名称含 password 的字段）
     */
    private static final PropertyFilter PASSWORD_FILTER =
            (object, name, value) -> name == null || !name.toLowerCase().contains("password");

    @Autowired
    private SysLogSuccessService sysLogSuccessService;
    @Autowired
    private SysLogErrorService sysLogErrorService;

    /**
     * Matches every method carrying the LogOperation annotation; the empty body exists only to
     * name the pointcut that around refers to.
     */
    @Pointcut("@annotation(io.briletec.common.annotation.LogOperation)")
    public void logPointCut() {
    }

    @Around("logPointCut()")
    public Object around(ProceedingJoinPoint point) throws Throwable {
        // Timing starts before proceed, so the logged duration covers the whole annotated call,
        // including any advice ordered after this aspect.
        long beginTime = System.currentTimeMillis();
        Object result;
        try {
            // 执行方法
            result = point.proceed();
        } catch (Throwable e) {
            // The failure is logged first, then the same Throwable is rethrown so exception
            // handlers still receive it.
            saveLog(point, System.currentTimeMillis() - beginTime, e);
            throw e;
        }
        // Reached only on a normal return, because the catch branch above always rethrows.
        saveLog(point, System.currentTimeMillis() - beginTime, null);
        return result;
    }

    /**
     * throwable is null on success; it decides both the status value and which table the row goes
     * to.
     */
    private void saveLog(ProceedingJoinPoint joinPoint, long time, Throwable throwable) {
        try {
            Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
            LogOperation annotation = method.getAnnotation(LogOperation.class);
            UserDetail user = SecurityUser.getUser();

            // RequestContextHolder is thread-bound, so this is null on scheduled or @Async
            // threads, and the request fields then stay empty.
            HttpServletRequest request = getRequest();
            List<Object> params = getLoggableParams(joinPoint.getArgs());

            SysLogOperationDTO dto = new SysLogOperationDTO();
            // A missing annotation is tolerated; module, operation and type fields are simply left
            // unset.
            if (annotation != null) {
                dto.setModule(annotation.module());
                dto.setOperation(annotation.value());
                dto.setOperationType(annotation.operationType());
                dto.setLogType(annotation.logType());
            }
            if (request != null) {
                dto.setRequestUri(request.getRequestURI());
                dto.setRequestMethod(request.getMethod());
                dto.setIp(IpUtils.getIpAddr(request));
                dto.setUserAgent(request.getHeader("User-Agent"));
            }
            // Searched in the filtered arguments, so a patientId inside an EncryptedReq's data is
            // found, while one inside a dropped request object is not.
            dto.setPatientId(findPatientId(params));
            dto.setRequestParams(toJson(params));
            // Elapsed milliseconds are narrowed to int for the requestTime field.
            dto.setRequestTime((int) time);
            dto.setCreator(user.getEmployeeId());
            dto.setCreatorName(user.getRealName());
            dto.setCreateDate(new Date());
            if (throwable == null) {
                dto.setStatus(1);
                sysLogSuccessService.insert(ConvertUtils.sourceToTarget(dto, SysLogSuccessEntity.class));
            } else {
                dto.setStatus(0);
                // The full stack trace is cut to its first 30000 characters so oversized traces
                // still fit the column.
                dto.setErrorInfo(StringUtils.left(ExceptionUtils.getStackTrace(throwable), MAX_TEXT_LENGTH));
                sysLogErrorService.insert(ConvertUtils.sourceToTarget(dto, SysLogErrorEntity.class));
            }
        } catch (Exception e) {
            // Swallowed so that a logging failure never replaces the method's result or its
            // original exception.
            log.error("保存操作日志失败", e);
        }
    }

    private HttpServletRequest getRequest() {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        if (attributes instanceof ServletRequestAttributes) {
            return ((ServletRequestAttributes) attributes).getRequest();
        }
        return null;
    }

    /**
     * 可记录的参数：去掉请求、响应、上传文件等对象；加密请求只记录其中的明文数据
     */
    private List<Object> getLoggableParams(Object[] args) {
        // Null args yield an empty list, so callers never need a null check.
        List<Object> params = new ArrayList<>();
        if (args == null) {
            return params;
        }
        for (Object arg : args) {
            // Framework objects and uploads are dropped: servlet request and response, anything
            // that is an InputStreamSource (which covers a single MultipartFile), MultipartFile
            // arrays and BindingResult; null arguments are dropped too.
            if (arg == null || arg instanceof ServletRequest || arg instanceof ServletResponse
                    || arg instanceof InputStreamSource || arg instanceof MultipartFile[]
                    || arg instanceof BindingResult) {
                continue;
            }
            // Only the wrapped data of an EncryptedReq is kept; when data is null the argument
            // contributes nothing.
            if (arg instanceof EncryptedReq) {
                Object data = ((EncryptedReq<?>) arg).getData();
                if (data != null) {
                    params.add(data);
                }
                continue;
            }
            params.add(arg);
        }
        return params;
    }

    private String toJson(List<Object> params) {
        // With no loggable arguments the stored value is null rather than an empty JSON array.
        if (params.isEmpty()) {
            return null;
        }
        try {
            // A single argument is serialized as itself, not as a one-element array. For example,
            // args (request, dto) become just the dto's JSON object, while two DTOs become a JSON
            // array.
            Object value = params.size() == 1 ? params.get(0) : params;
            // PASSWORD_FILTER drops every property whose name contains password in any letter
            // case, so both newPassword and PASSWORD vanish; the JSON is then cut to 30000
            // characters.
            return StringUtils.left(JSON.toJSONString(value, PASSWORD_FILTER), MAX_TEXT_LENGTH);
        } catch (Exception e) {
            // A serialization failure only loses the parameter text; the log row is still saved.
            log.debug("请求参数无法转换为JSON", e);
            return null;
        }
    }

    /**
     * 请求数据中有病历号（patientId）时取出
     */
    private String findPatientId(List<Object> params) {
        // Scans the arguments in order and returns the first non-blank patientId found; an
        // exception on one argument just moves on to the next.
        for (Object param : params) {
            try {
                Object value = null;
                if (param instanceof Map) {
                    value = ((Map<?, ?>) param).get("patientId");
                } else if (!(param instanceof CharSequence) && !(param instanceof Number)) {
                    BeanWrapperImpl wrapper = new BeanWrapperImpl(param);
                    if (wrapper.isReadableProperty("patientId")) {
                        value = wrapper.getPropertyValue("patientId");
                    }
                }
                // Blank values such as whitespace count as absent, and the search continues.
                if (value != null && StringUtils.isNotBlank(value.toString())) {
                    return value.toString();
                }
            } catch (Exception e) {
                // 取不到病历号时不记录
            }
        }
        return null;
    }
}
