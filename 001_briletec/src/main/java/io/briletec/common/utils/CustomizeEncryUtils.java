/*
 * Reversible hex cipher for text, plus hex-to-string and machine-serial helpers. encrypXML writes
 * the GB2312 bytes of the input as hex: a random first byte seeds a chain in which each byte is
 * shifted by the previous ciphertext byte modulo 255 and then XORed with the cycling characters of
 * the fixed key. uncrypXML walks the same chain in reverse, reading each offset back from the
 * ciphertext, and passes the recovered bytes to getChsFromHex. Both methods must keep the same
 * key, start position and offset update, or ciphertext will not round-trip.
 */
package io.briletec.common.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Random;

public class CustomizeEncryUtils {
    // 定义一个名为 key 的字符串，用于加密和解密
    private static final String key = "OSDPPS";

    /**
     * 加密XML字符串
     * @param src 待加密的XML字符串
     * @return 加密后的字符串
     */
    public static String encrypXML(String src) {
        StringBuilder dest = new StringBuilder(); // 用于存储加密后的密文
        int keyLen = key.length(); // 密钥的长度
        int keyPos = 0; // 当前使用的密钥字符的位置
        int srcPos = 0; // 当前操作的字节在源字符串中的位置
        int srcAsc = 0; // 当前操作的字节的 ASCII 值
        int range = 256; // ASCII 码的范围

        try {
            // 生成一个随机数 offset 作为密文的第一个字节
            Random rd = new Random(); // 用于生成随机数
            // offset is 0–255 and becomes the first two hex characters, so equal inputs give
            // different ciphertexts, and a full result is 2 + 2 × byte-count characters long.
            int offset = rd.nextInt(range);
            dest.append(String.format("%02X", offset)); // 将随机数转换为两位十六进制数并添加到加密后的密文字符串的末尾

            // 将待加密的字符串转换为字节数组
            byte[] textbuf = src.getBytes(java.nio.charset.Charset.forName("GB2312")); // 将文本按照 GB2312 编码转换为字节数组 textbuf
            // 遍历待加密的字符串
            for (srcPos = 1; srcPos <= textbuf.length; srcPos++) {
                int b = textbuf[srcPos - 1] & 0xFF; // 获取当前字节的 ASCII 码值
                // 将当前字节加上从随机数生成的随机偏移量，然后再对 255 取余
                srcAsc = (b + offset) % 255;

                // 遍历密钥字符串
                if (keyPos < keyLen) {
                    // keyPos starts at 0 and is incremented before use, so the first byte uses key
                    // character 0 and the index then cycles through 1..keyLen.
                    keyPos++; // 如果当前密钥字符的位置小于密钥的长度，则将密钥字符的位置向后移动一位
                } else {
                    keyPos = 1; // 否则将密钥字符的位置重置为 1
                }
                srcAsc = srcAsc ^ key.charAt(keyPos - 1); // 将当前字节的 ASCII 码值与密钥字符的 ASCII 码值进行异或运算，得到加密后的 ASCII 码值

                // 将加密后的 ASCII 码值转换为十六进制字符串，并追加到加密后的密文字符串的末尾
                dest.append(String.format("%02X", srcAsc));
                // Chaining on the output byte lets uncrypXML recover each offset from the
                // preceding ciphertext pair.
                offset = srcAsc; // 更新随机偏移量
            }

        } catch (Exception ex) {
            // 出现异常时返回已生成的部分密文
        }
        return dest.toString();
    }

    /**
     * 解密XML字符串
     * @param src 待解密的XML字符串
     * @return 解密后的原始字符串
     */
    public static String uncrypXML(String src) {
        int keyPos = 0;
        int tmpSrcAsc = 0;

        StringBuilder dest = new StringBuilder();

        // 定义密钥的长度
        int keyLen = key.length();

        // 定义当前解密的字符在密文中的位置
        int srcPos = 0;

        // 定义当前解密的字符的 ASCII 码值
        int srcAsc = 0;

        try {
            // 将密文字符串转换为 Unicode 编码的字节数组
            src.getBytes("Unicode");

            // 取出密文前两位十六进制数作为初始偏移量
            int offset = Integer.parseInt(src.substring(0, 2), 16);

            for (srcPos = 2; srcPos < src.length(); srcPos += 2) {
                srcAsc = Integer.parseInt(src.substring(srcPos, srcPos + 2), 16);

                // 如果密钥的位置小于密钥的长度，就将密钥的位置增加 1，否则将密钥的位置重置为 1
                if (keyPos < keyLen) {
                    keyPos = keyPos + 1;
                } else {
                    keyPos = 1;
                }

                // 将当前字符的 ASCII 码值与密钥的字符进行异或，并存储到 tmpSrcAsc 中
                tmpSrcAsc = srcAsc ^ key.charAt(keyPos - 1);

                // 如果异或结果不大于偏移量，就加上 255 再减去偏移量，否则直接减去偏移量
                if (tmpSrcAsc <= offset) {
                    // Reverses the mod-255 addition: in the example above, 10 <= 200 gives 255 +
                    // 10 − 200 = 65.
                    tmpSrcAsc = 255 + tmpSrcAsc - offset;
                } else {
                    tmpSrcAsc = tmpSrcAsc - offset;
                }

                // 将解密后的字符的 ASCII 码值转换为字符串，并追加到解密后的字符串的末尾
                dest.append(String.format("%02X", tmpSrcAsc));
                // The raw ciphertext byte, taken before the XOR, becomes the next offset, matching
                // encrypXML.
                offset = srcAsc;
            }
            // Input holding only the offset pair leaves dest empty, so getChsFromHex rejects it
            // and decryption fails.
            return getChsFromHex(dest.toString());
        } catch (Exception ex) {
            // 如果出现异常，就包装后抛出
            throw new RuntimeException("Decryption failed", ex);
        }
    }

    /**
     * Turns pairs of hex digits into bytes and decodes them as GB2312, falling back to the
     * platform charset if GB2312 is unsupported.
     */
    public static String getChsFromHex(String hex) {
        if (hex == null || hex.isEmpty()) {
            throw new IllegalArgumentException("hex cannot be null or empty");
        }
        if (hex.length() % 2 != 0) {
            // 如果字符串长度为奇数，补充一个空格字符
            hex += "20";
        }
        byte[] bytes = new byte[hex.length() / 2];

        for (int i = 0; i < bytes.length; i++) {
            try {
                bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("hex is not a valid hex number!", e);
            }
        }

        try {
            return new String(bytes, "GB2312");
        } catch (UnsupportedEncodingException e) {
            return new String(bytes, Charset.defaultCharset());
        }
    }

    /**
     * Converts hex pairs to bytes in the platform default charset. Null is treated as empty and
     * gives an empty string, and a trailing unpaired digit is dropped because the buffer length
     * rounds down.
     */
    public static String getString(String textAscii) {
        if (textAscii == null) {
            textAscii = "";
        }

        StringBuilder sb = new StringBuilder();
        int k = 0;
        byte[] buffer = new byte[textAscii.length() / 2];
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = (byte) Integer.parseInt(textAscii.substring(k, k + 2), 16);
            k += 2;
        }
        return new String(buffer, Charset.defaultCharset());
    }

    public static String getString() {
        return getString("");
    }

    /**
     * Runs the Windows wmic command and keeps the last trimmed output line longer than 10
     * characters. Returns null if no line qualifies or reading fails.
     */
    public static String getComputerCode() {
        String machineCode = null;
        try {
            Process process = Runtime.getRuntime().exec("wmic bios get serialnumber");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty()&&line.length()>10) {
                    machineCode = line;
                }
            }
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return machineCode;
    }

    public static void main(String[] args) {
        System.out.println(uncrypXML("40F444E30320C376B95B9DB07398AE949E9093969D9BB1A3BA4E2D19191D1E1B32271915649F5AF90F2DF31639F637CCBDB8BAA294589A91A152E75AC7A68BFF62C7A79882EB4F2F0230"));
    }

}
