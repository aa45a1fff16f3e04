package io.briletec.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 操作日志注解：标在接口方法上，由操作日志切面记录
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface LogOperation {

    /**
     * 操作名称
     */
    String value() default "";

    /**
     * 所属模块
     */
    String module() default "";

    /**
     * 操作类型：1 新增，2 修改，3 删除；0 其他（查询、导出等）
     */
    int operationType() default 0;

    /**
     * 日志类型：1 内部日志（系统管理类操作），2 外部日志（业务操作，默认）
     */
    int logType() default 2;
}
