package io.briletec.common.validator.group;

/**
 * 更新数据 Group（校验分组标记接口）
 */
public interface UpdateGroup {
}
