/*
 * Declares MyBatis mapper queries that look up addresses by orgCode and examineCode, as id strings
 * or as address DTOs.
 */
package io.briletec.modules.dict.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.dict.dto.DictExamAddressDTO;
import io.briletec.modules.dict.entity.DictItemRealAddressEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DictItemRealAddressDao extends BaseDao<DictItemRealAddressEntity> {

    /**
     * Takes the same two filters as getAddressList but returns only the address id strings.
     */
    List<String> getAddressIdList(@Param("orgCode") String orgCode,@Param("examineCode") String examineCode);

    List<DictExamAddressDTO> getAddressList(@Param("orgCode") String orgCode, @Param("examineCode") String examineCode);
}
