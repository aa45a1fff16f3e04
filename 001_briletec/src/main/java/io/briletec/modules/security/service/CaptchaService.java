/*
 * Contract for issuing an image captcha keyed by a caller-supplied uuid, and for checking a typed
 * code.
 */
package io.briletec.modules.security.service;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

/**
 * 验证码
 *
 */
public interface CaptchaService {

    String create(HttpServletResponse response, String uuid) throws IOException;

    boolean validate(String uuid, String code);
}
