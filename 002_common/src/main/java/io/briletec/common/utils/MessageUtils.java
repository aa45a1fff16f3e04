/*
 * Looks up messages for numeric error codes from a statically configured bundle. It uses the
 * locale that Spring's LocaleContextHolder binds to the current thread.
 */
package io.briletec.common.utils;

import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.context.support.ResourceBundleMessageSource;

/**
 * 国际化消息工具：按错误码从资源文件 i18n/messages*.properties（UTF-8）读取提示信息
 */
public class MessageUtils {

    private static final ResourceBundleMessageSource MESSAGE_SOURCE = new ResourceBundleMessageSource();

    static {
        MESSAGE_SOURCE.setBasename("i18n/messages");
        MESSAGE_SOURCE.setDefaultEncoding("UTF-8");
        // A locale with no bundle of its own falls back to the base messages file rather than to
        // the JVM's default locale.
        MESSAGE_SOURCE.setFallbackToSystemLocale(false);
    }

    private MessageUtils() {
    }

    /**
     * 取错误码对应的提示信息；资源中没有该码时返回码本身的文本
     */
    public static String getMessage(int code, String... params) {
        String key = String.valueOf(code);
        // params fill the {0}, {1} placeholders. A code missing from the bundle, such as 10001,
        // returns "10001".
        return MESSAGE_SOURCE.getMessage(key, params, key, LocaleContextHolder.getLocale());
    }
}
