/*
 * Turns an object's declared instance fields into a name-to-value map by reflection. It also
 * copies maps with their keys changed to upper or lower case; the three key methods share one
 * generic helper.
 */
package io.briletec.common.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Map 工具：对象转 Map、键的大小写转换
 */
public class MapUtils {

    private MapUtils() {
    }

    /**
     * 对象转 Map：键为字段名（含父类字段，子类同名字段优先），值保持原类型（含 null）；
     * obj 为 null 时返回空 Map
     */
    public static Map<String, Object> object2Map(Object obj) throws IllegalAccessException {
        Map<String, Object> map = new HashMap<>();
        if (obj == null) {
            return map;
        }
        // 从最顶层父类到当前类依次取字段，子类的同名字段覆盖父类
        Deque<Class<?>> hierarchy = new ArrayDeque<>();
        // push puts each class on top, so iterating the deque goes from the highest superclass
        // down to the object's own class. Object itself is never inspected.
        for (Class<?> clazz = obj.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            hierarchy.push(clazz);
        }
        for (Class<?> clazz : hierarchy) {
            for (Field field : clazz.getDeclaredFields()) {
                // Static and synthetic fields are skipped, so only per-instance state is reported.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                // Later classes overwrite earlier puts: if both A and its subclass B declare
                // "name", the map holds B's value.
                map.put(field.getName(), field.get(obj));
            }
        }
        return map;
    }

    /**
     * 键转为小写（保持顺序）；map 为 null 时返回 null
     */
    public static Map<String, Object> mapKeyLowerCaseObject(Map<String, Object> map) {
        return convertKeys(map, false);
    }

    /**
     * 键转为大写（保持顺序）；map 为 null 时返回 null
     */
    public static Map<String, Object> mapKeyUpperCaseObject(Map<String, Object> map) {
        return convertKeys(map, true);
    }

    /**
     * 字符串 Map 的键转为大写（保持顺序）；map 为 null 时返回 null
     */
    public static Map<String, String> transformUpperCase(Map<String, String> map) {
        return convertKeys(map, true);
    }

    private static <V> Map<String, V> convertKeys(Map<String, V> map, boolean upper) {
        if (map == null) {
            return null;
        }
        // LinkedHashMap keeps the source's iteration order. Keys that differ only in case collide:
        // "Name" then "NAME" in upper mode leave one "NAME" key with the second value, at the
        // first key's position.
        Map<String, V> result = new LinkedHashMap<>();
        for (Map.Entry<String, V> entry : map.entrySet()) {
            String key = entry.getKey();
            if (key != null) {
                // Locale.ROOT keeps case mapping independent of the server locale; a Turkish
                // locale, for example, changes how "i" upper-cases.
                key = upper ? key.toUpperCase(Locale.ROOT) : key.toLowerCase(Locale.ROOT);
            }
            // A null key is kept as null.
            result.put(key, entry.getValue());
        }
        return result;
    }
}
