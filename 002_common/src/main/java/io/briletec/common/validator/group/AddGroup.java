package io.briletec.common.validator.group;

/**
 * 新增数据 Group（校验分组标记接口）
 */
public interface AddGroup {
}
