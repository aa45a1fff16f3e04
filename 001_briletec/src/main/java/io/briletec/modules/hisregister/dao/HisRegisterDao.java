/*
 * MyBatis mapper for register rows that extends BaseDao over HisRegisterEntity. Its list queries
 * take a flat parameter Map and return HisRegisterDTO rows.
 */
package io.briletec.modules.hisregister.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.hisregister.dto.HisRegisterDTO;
import io.briletec.modules.hisregister.entity.HisRegisterEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * his挂号列表
 *
 */
@Mapper
public interface HisRegisterDao extends BaseDao<HisRegisterEntity> {
    List<HisRegisterDTO> getMzList(Map<String, Object> map);

    HisRegisterDTO getPatientInfo(Map<String, Object> map);

    /**
     * Takes no arguments, so the value depends only on stored data.
     */
    String selectJzNumber();

    List<String> getWxPatientId(@Param("patientIdNumber")String patientIdNumber);

    List<HisRegisterDTO> getQgMzList(Map<String, Object> map);

    List<HisRegisterDTO> getQgYjList(Map<String, Object> map);

    List<HisRegisterDTO> getQgCzList(Map<String, Object> map);
}
