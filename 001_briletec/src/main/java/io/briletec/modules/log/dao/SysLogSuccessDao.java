/*
 * MyBatis mapper for operation logs that adds a filtered list query and a table-existence check to
 * the BaseDao operations.
 */
package io.briletec.modules.log.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.log.entity.SysLogSuccessEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 操作日志
 *
 */
@Mapper
public interface SysLogSuccessDao extends BaseDao<SysLogSuccessEntity> {

    List<SysLogSuccessEntity> getList(Map<String, Object> params);

    /**
     * The services treat a result of zero as meaning the named year table is absent.
     */
    Integer judgeTableExist(@Param("tableName") String tableName);
}
