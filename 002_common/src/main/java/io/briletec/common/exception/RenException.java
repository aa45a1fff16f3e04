/*
 * Business exception with a code and a message. The int constructor looks the message up by code,
 * the String constructor uses DEFAULT_CODE 500, and both pass through the private constructor,
 * which also hands msg to RuntimeException so getMessage equals getMsg.
 */
package io.briletec.common.exception;

import io.briletec.common.utils.MessageUtils;

/**
 * 自定义业务异常：携带错误码与提示信息
 */
public class RenException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * 默认错误码
     */
    public static final int DEFAULT_CODE = 500;

    private final int code;

    private final String msg;

    /**
     * 按错误码构造，提示信息取自国际化资源 i18n/messages
     */
    public RenException(int code) {
        this(code, MessageUtils.getMessage(code));
    }

    public RenException(String msg) {
        this(DEFAULT_CODE, msg);
    }

    private RenException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
