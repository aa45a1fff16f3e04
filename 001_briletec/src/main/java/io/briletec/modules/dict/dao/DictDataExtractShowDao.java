/*
 * Declares a MyBatis mapper query that returns, for a device id, the list of display configuration
 * ids as plain strings.
 */
package io.briletec.modules.dict.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.dict.entity.DictDataExtractShowConfEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DictDataExtractShowDao extends BaseDao<DictDataExtractShowConfEntity> {

    /**
     * 根据设别id 查询 展示数据集id集合
     * @param deviceId
     * @return
     */
    List<String> getDataExtractShowConfIds(@Param("deviceId") String deviceId);

}
