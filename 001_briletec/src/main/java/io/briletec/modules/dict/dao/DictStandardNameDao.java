/*
 * Declares MyBatis mapper queries for standard names: a map-filtered list, the exam modality
 * strings, and one entity by standardCode.
 */
package io.briletec.modules.dict.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.dict.entity.DictStandardNameEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 
 * 标准名称表
 */
@Mapper
public interface DictStandardNameDao extends BaseDao<DictStandardNameEntity> {

    List<DictStandardNameEntity> getList(Map<String, Object> params);

    /**
     * Takes no filter, so it returns the modality values across all rows.
     */
    List<String> getExamModalityList();

    DictStandardNameEntity getInfo(@Param("standardCode") String standardCode);
}
