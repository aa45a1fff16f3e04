package io.briletec.common.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * Dao公共接口
 *  extends BaseMapper<T> 实现基本的增删改查
 */
public interface BaseDao<T> extends BaseMapper<T> {

}
