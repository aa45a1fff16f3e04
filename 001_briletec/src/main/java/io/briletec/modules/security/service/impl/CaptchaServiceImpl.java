/*
 * Draws a 150×40, five-character captcha and returns it as a Base64 image. Its text is cached
 * under the uuid for 300 seconds. Validation reads and evicts that entry, so each captcha can be
 * checked once.
 */
package io.briletec.modules.security.service.impl;

import com.wf.captcha.SpecCaptcha;

import io.briletec.common.utils.LocalCacheUtil;
import io.briletec.modules.security.service.CaptchaService;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Service;

/**
 * 验证码
 *
 */
@Service
public class CaptchaServiceImpl implements CaptchaService {
	@Override
	public String create(HttpServletResponse response, String uuid) throws IOException {
		//生成文字验证码
		SpecCaptcha captcha = new SpecCaptcha(150, 40);
		captcha.setLen(5);
		captcha.setCharType(1);
		String base64 = captcha.toBase64();

		//保存缓存，5分钟有效
		LocalCacheUtil.put(uuid, captcha.text(), 300L);
		return base64;
	}

	@Override
	public boolean validate(String uuid, String code) {
		//获取验证码
		String captcha = getCache(uuid);
		// Comparison ignores case, so "aB3xY" matches "ab3xy".
		if (!code.equalsIgnoreCase(captcha)) {
			return false;
		}

		return true;
	}

	/**
	 * The entry is removed on every read, whether or not the code later matches.
	 */
	private String getCache(String key) {
		String captcha = LocalCacheUtil.get(key);
		LocalCacheUtil.remove(key);
		return captcha;
	}
}
