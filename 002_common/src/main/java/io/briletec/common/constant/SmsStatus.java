package io.briletec.common.constant;

/**
 * 短信的状态
 */
public interface SmsStatus {

    /**
     * 成功
     */
    int SUCCESS = 1;

    /**
     * 失败
     */
    int FAIL = 2;
}
