/*
 * Declares MyBatis mapper queries that return, for a standard code, the linked knowledge ids,
 * their names, or full knowledge DTOs.
 */
package io.briletec.modules.dict.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.dict.entity.DictStandardKnowEntity;
import io.briletec.modules.sys.dto.SysKnowledgeDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 标准知识点
 */
@Mapper
public interface DictStandardKnowDao extends BaseDao<DictStandardKnowEntity> {

    /**
     * Returns only id strings. getKnowNames returns names for the same standardCode.
     */
    List<String> getKnowIds(@Param("standardCode") String standardCode);

    List<String> getKnowNames(@Param("standardCode") String standardCode);

    List<SysKnowledgeDTO> getKnowByStandardCode(@Param("standardCode") String standardCode);
}
