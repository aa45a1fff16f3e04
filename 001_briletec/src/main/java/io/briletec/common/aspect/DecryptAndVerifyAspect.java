/*
 * Intercepts each method annotated with @DecryptAndVerify and finds its first EncryptedReq
 * argument. When the IS_ENCRYPTION system setting is "1", it replaces that argument's data with
 * the result of HutoolSm4Utils.decode, parsed as JSON into the class the annotation names. The
 * argument is changed in place, and the target then runs through proceed() with the original
 * argument array, so the method gets decrypted data without a change to its signature.
 */
package io.briletec.common.aspect;

import com.alibaba.fastjson.JSON;

import io.briletec.common.annotation.DecryptAndVerify;
import io.briletec.common.code.SysConfCode;
import io.briletec.common.exception.RenException;
import io.briletec.common.utils.EncryptedReq;
import io.briletec.common.utils.HutoolSm4Utils;
import io.briletec.modules.sys.service.SysSystemConfService;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

@Aspect
@Component
@Order(0)
public class DecryptAndVerifyAspect {
    @Autowired
    private SysSystemConfService sysSystemConfService;

    @Pointcut("@annotation(io.briletec.common.annotation.DecryptAndVerify)")
    public void pointCut() {
    }

    @Around(value = "pointCut()")
    public Object Around(ProceedingJoinPoint joinPoint) throws Throwable {
        Object[] args = joinPoint.getArgs();
        // A null or empty argument array skips every check, including the annotation check, and
        // goes straight to the target.
        if (null != args && 0 != args.length) {
            // 获取参数中的待解密类
            EncryptedReq encryptedReq = null;
            for (Object obj : args) {
                if (obj instanceof EncryptedReq) {
                    encryptedReq = (EncryptedReq) obj;
                    break;
                }
            }
            // A missing EncryptedReq argument is an error even when encryption is off, because
            // this check runs before the setting is read.
            if (encryptedReq == null) {
                throw new Exception(joinPoint.getSignature().getName() + "，参数中无待解密类");
            }

            MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
            DecryptAndVerify annotation = methodSignature.getMethod().getAnnotation(DecryptAndVerify.class);
            if (annotation == null || annotation.decryptedClass() == null) {
                throw new RenException(joinPoint.getSignature().getName() + "，未指定解密类型");
            }

            // A missing setting falls back to "0", and any value other than "1" (in any letter
            // case) leaves encryptedReq untouched.
            String confValue = sysSystemConfService.getConfValue(SysConfCode.IS_ENCRYPTION,"0");
            if(confValue.equalsIgnoreCase("1")){
                String decryptedData = decodeData(encryptedReq);
                // setData stores the parsed object on the same instance the target will receive.
                encryptedReq.setData(JSON.parseObject(decryptedData, annotation.decryptedClass()));
            }
        }
        return joinPoint.proceed();
    }

    private String decodeData(EncryptedReq encryptedReq){
        return HutoolSm4Utils.decode(encryptedReq.getEncryptedData());
    }
}
