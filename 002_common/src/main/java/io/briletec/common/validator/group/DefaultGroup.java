package io.briletec.common.validator.group;

/**
 * 默认 Group（校验分组标记接口）。
 * 与 javax.validation 的 Default 分组相互独立：只校验 DefaultGroup 时不会校验未指定分组的约束。
 */
public interface DefaultGroup {
}
