/*
 * Fail-fast argument guards: each check throws RenException instead of returning a result, and all
 * three build their text through message().
 */
package io.briletec.common.validator;

import io.briletec.common.exception.RenException;

/**
 * 参数断言工具：不满足时抛出 RenException。
 * 提示信息为 "名称不能为空"；名称本身已是完整提示（以"请"开头）时直接使用。
 */
public class AssertUtils {

    private AssertUtils() {
    }

    public static void isBlank(String str, String... params) {
        // Whitespace-only counts as blank because of trim.
        if (str == null || str.trim().isEmpty()) {
            throw new RenException(message(params));
        }
    }

    public static void isNull(Object object, String... params) {
        if (object == null) {
            throw new RenException(message(params));
        }
    }

    public static void isArrayEmpty(Object[] array, String... params) {
        if (array == null || array.length == 0) {
            throw new RenException(message(params));
        }
    }

    private static String message(String... params) {
        // A null first name falls back to 参数 even when later names exist; otherwise the names are
        // joined, e.g. ("账号","密码") gives 账号,密码不能为空.
        String name = (params == null || params.length == 0 || params[0] == null) ? "参数" : String.join(",", params);
        return name.startsWith("请") ? name : name + "不能为空";
    }
}
