/*
 * Checks whether a non-empty string consists only of digit characters.
 */
package io.briletec.common.utils;

/**
 * 数字工具
 */
public class NumberUtils {

    private NumberUtils() {
    }

    /**
     * 是否为非空的纯数字串（只含 0-9）
     */
    public static boolean isNumeric(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit also accepts non-ASCII Unicode digits. A sign or a decimal point,
            // as in "-1" or "1.5", returns false.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
