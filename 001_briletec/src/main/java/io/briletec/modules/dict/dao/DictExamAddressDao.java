/*
 * Declares MyBatis mapper queries for exam address records. These are a map-filtered entity list,
 * the item strings tied to an address id, and address DTOs per orgCode, optionally narrowed by
 * examCode.
 */
package io.briletec.modules.dict.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.dict.dto.DictExamAddressDTO;
import io.briletec.modules.dict.entity.DictExamAddressEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 
 * 检查部位表
 */
@Mapper
public interface DictExamAddressDao extends BaseDao<DictExamAddressEntity> {

    List<DictExamAddressEntity> getList(Map<String, Object> params);

    /**
     * Takes a single id and returns a list of strings, not entities.
     */
    List<String> getExamItemList(@Param("id") String id);

    List<DictExamAddressDTO> getAllList(@Param("orgCode") String orgCode);

    /**
     * Adds examCode to the orgCode filter of getAllList and returns the same DTO type.
     */
    List<DictExamAddressDTO> getListByExamCode(@Param("orgCode") String orgCode, @Param("examCode") String examCode);
}
