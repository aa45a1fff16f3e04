/*
 * Creates new objects of a target type and copies matching bean properties into them with Spring
 * BeanUtils. The collection overload calls the single-object method for each element, so every
 * element is converted the same way.
 */
package io.briletec.common.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 对象转换工具：按同名、类型兼容的属性复制（Spring BeanUtils），空值安全
 */
public class ConvertUtils {

    private ConvertUtils() {
    }

    /**
     * 复制为目标类型的新对象；source 为 null 时返回 null
     */
    public static <T> T sourceToTarget(Object source, Class<T> target) {
        if (source == null) {
            return null;
        }
        try {
            // The target class needs an accessible no-argument constructor. If it is missing or
            // fails, the error surfaces as an IllegalStateException that names the class.
            T targetObject = target.getDeclaredConstructor().newInstance();
            BeanUtils.copyProperties(source, targetObject);
            return targetObject;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("convert error: cannot create " + target.getName(), e);
        }
    }

    /**
     * 逐个复制为目标类型的新列表；sourceList 为 null 时返回空列表
     */
    public static <T> List<T> sourceToTarget(Collection<?> sourceList, Class<T> target) {
        List<T> targetList = new ArrayList<>();
        if (sourceList == null) {
            return targetList;
        }
        for (Object source : sourceList) {
            // A null element yields a null entry, so the result keeps the source's size and order.
            targetList.add(sourceToTarget(source, target));
        }
        return targetList;
    }
}
