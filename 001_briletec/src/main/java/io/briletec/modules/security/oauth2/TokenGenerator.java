/*
 * Static-only utility that draws 16 bytes from SecureRandom and renders them as a 32-character
 * lowercase hex token.
 */
package io.briletec.modules.security.oauth2;

import java.security.SecureRandom;

/**
 * 生成随机 token（32位十六进制字符串）
 */
public class TokenGenerator {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private TokenGenerator() {
    }

    public static String generateValue() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Each byte becomes two hex digits, high nibble first. The & 0x0F masks off sign
            // extension, so byte -1 (0xFF) maps to f, f rather than to a negative index.
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(chars);
    }
}
