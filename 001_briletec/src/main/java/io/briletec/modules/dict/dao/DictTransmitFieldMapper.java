/*
 * Declares a MyBatis mapper for transmit field entities, using only the inherited BaseDao
 * operations.
 */
package io.briletec.modules.dict.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.dict.entity.DictTransmitFieldEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DictTransmitFieldMapper extends BaseDao<DictTransmitFieldEntity> {

}
