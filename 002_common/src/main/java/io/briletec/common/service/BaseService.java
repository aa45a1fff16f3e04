package io.briletec.common.service;

import com.baomidou.mybatisplus.core.conditions.Wrapper;

import java.io.Serializable;
import java.util.Collection;

/**
 * 基础服务接口，所有Service接口都要继承
 */
public interface BaseService<T> {

    /**
     * 插入一条记录（选择字段，策略插入）
     */
    boolean insert(T entity);

    /**
     * 批量插入（默认每批 100 条）
     */
    boolean insertBatch(Collection<T> entityList);

    /**
     * 批量插入
     *
     * @param batchSize 每批条数
     */
    boolean insertBatch(Collection<T> entityList, int batchSize);

    /**
     * 根据 ID 选择修改
     */
    boolean updateById(T entity);

    /**
     * 根据 whereEntity 条件，更新记录
     *
     * @param entity        实体对象（set 的字段）
     * @param updateWrapper 条件
     */
    boolean update(T entity, Wrapper<T> updateWrapper);

    /**
     * 根据ID 批量更新（默认每批 30 条）
     */
    boolean updateBatchById(Collection<T> entityList);

    /**
     * 根据ID 批量更新
     *
     * @param batchSize 每批条数
     */
    boolean updateBatchById(Collection<T> entityList, int batchSize);

    /**
     * 根据 ID 查询
     */
    T selectById(Serializable id);

    /**
     * 根据 ID 删除
     */
    boolean deleteById(Serializable id);

    /**
     * 删除（根据ID 批量删除）
     */
    boolean deleteBatchIds(Collection<? extends Serializable> idList);
}
