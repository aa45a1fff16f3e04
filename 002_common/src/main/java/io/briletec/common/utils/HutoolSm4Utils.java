/*
 * Encrypts and decrypts text with one SM4 instance held in a static field. Spring fills that field
 * through the key setter when this component is created, and the static methods then serve any
 * caller. Until a non-empty key is injected, encode and decode throw from crypto() and matches
 * returns false.
 */
package io.briletec.common.utils;

import cn.hutool.core.util.HexUtil;
import cn.hutool.crypto.SmUtil;
import cn.hutool.crypto.symmetric.SM4;

import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 国密 SM4 加解密（hutool + BouncyCastle，SM4/ECB/PKCS5Padding），密钥取自配置 sm4.key
 * （16 个字符，或 32 位十六进制）。加密结果为十六进制文本，解密接受十六进制或 Base64 文本。
 * 用于接口请求/响应加密、用户密码存储与 SQL 补丁文件。
 */
@Component
public class HutoolSm4Utils {

    /**
     * volatile makes the instance set on the Spring startup thread visible to request threads
     * without locking.
     */
    private static volatile SM4 sm4;

    @Value("${sm4.key:}")
    public void setKey(String key) {
        // A blank property leaves the field as it was, so the key stays unset and crypto() throws
        // later.
        if (key != null && !key.isEmpty()) {
            sm4 = SmUtil.sm4(toKeyBytes(key));
        }
    }

    /**
     * 加密，返回十六进制文本；null 返回 null
     */
    public static String encode(String content) {
        if (content == null) {
            return null;
        }
        return crypto().encryptHex(content, StandardCharsets.UTF_8);
    }

    /**
     * 解密十六进制或 Base64 密文；null 返回 null
     */
    public static String decode(String content) {
        if (content == null) {
            return null;
        }
        return crypto().decryptStr(content, StandardCharsets.UTF_8);
    }

    /**
     * 明文与密文是否一致
     *
     * @param rawContent     明文（如登录输入的密码）
     * @param encodedContent 密文（如库中保存的密码）
     */
    public static boolean matches(String rawContent, String encodedContent) {
        if (rawContent == null || encodedContent == null) {
            return false;
        }
        try {
            // Compares by decrypting the stored value. Bad ciphertext or an unset key throws
            // inside decode, and that is reported as a mismatch instead of an error.
            return rawContent.equals(decode(encodedContent));
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static SM4 crypto() {
        SM4 current = sm4;
        if (current == null) {
            throw new IllegalStateException("SM4 密钥未配置（sm4.key）");
        }
        return current;
    }

    private static byte[] toKeyBytes(String key) {
        // Exactly 32 hex digits become 16 raw bytes. Such a string could not pass as text anyway,
        // since it is 32 UTF-8 bytes.
        if (key.matches("[0-9a-fA-F]{32}")) {
            return HexUtil.decodeHex(key);
        }
        byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
        // Counts bytes, not characters: 16 ASCII characters pass, while 16 Chinese characters
        // encode to 48 UTF-8 bytes and are rejected.
        if (bytes.length != 16) {
            throw new IllegalArgumentException("sm4.key 必须为 16 字节（16 个字符或 32 位十六进制）");
        }
        return bytes;
    }
}
