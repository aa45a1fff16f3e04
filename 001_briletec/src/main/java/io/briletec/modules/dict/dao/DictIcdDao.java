/*
 * Declares a MyBatis mapper query returning ICD entities filtered by a parameter map.
 */
package io.briletec.modules.dict.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.dict.entity.DictIcdEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * icd表
 */
@Mapper
public interface DictIcdDao extends BaseDao<DictIcdEntity> {

    /**
     * Takes a map of filters and returns a plain list. Any paging has to happen outside this call.
     */
    List<DictIcdEntity> getPage(Map<String, Object> params);
}
