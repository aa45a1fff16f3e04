package io.briletec.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

//注解作用在方法上
@Target({ElementType.METHOD})
//发生在运行时
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface DecryptAndVerify {
    /**
     * 待解密参数类型类型
     *
     * @return 解密参数类型class
     */
    Class<?> decryptedClass();
}
