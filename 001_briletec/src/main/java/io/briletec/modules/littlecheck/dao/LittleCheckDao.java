/*
 * MyBatis mapper that groups the exam-data delete, save and read calls for the ShiLi, YanYa and
 * YanGuang families, along with patient lists and by-date lookups. Unlike the other mappers here
 * it extends no base interface, so every operation it offers is declared below.
 */
package io.briletec.modules.littlecheck.dao;

import io.briletec.modules.littlecheck.dto.XjcPatientDTO;
import io.briletec.modules.littlecheck.param.GetShiLiByDateParam;
import io.briletec.modules.littlecheck.param.GetYanGuangByDateParam;
import io.briletec.modules.littlecheck.param.GetYanYaByDateParam;
import io.briletec.modules.littlecheck.param.XjcPatientParam;
import io.briletec.modules.littlecheck.vo.GetShiLiByDateVO;
import io.briletec.modules.littlecheck.vo.GetYanGuangByDateVO;
import io.briletec.modules.littlecheck.vo.GetYanYaByDateVO;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface LittleCheckDao {
    void delExamData(Map<String, Object> map);

    List<LinkedHashMap<String, String>> getShiLiExamData(@Param("patientId") String patientId, @Param("orgCode") String orgCode, @Param("examDate") String examDate, @Param("beginDate") String beginDate, @Param("endDate") String endDate);

    List<LinkedHashMap<String, String>> getYanYaExamData(@Param("patientId") String patientId, @Param("orgCode") String orgCode, @Param("examDate") String examDate, @Param("beginDate") String beginDate, @Param("endDate") String endDate);

    /**
     * Takes ygType in addition to the five filters it shares with the two queries above.
     */
    List<LinkedHashMap<String, String>> getYanGuangExamData(@Param("patientId") String patientId, @Param("ygType") String ygType, @Param("orgCode") String orgCode, @Param("examDate") String examDate, @Param("beginDate") String beginDate, @Param("endDate") String endDate);

    /**
     * The save methods return void, so callers get no row count, and a database failure reaches
     * them as a thrown exception.
     */
    void saveYanYaData(Map<String, Object> map);

    void saveYanYaTestData(Map<String, Object> map);

    void saveYanGuangData(Map<String, Object> map);

    void saveYanGuangTestData(Map<String, Object> map);

    void saveShiLiData(Map<String, Object> map);

    List<XjcPatientDTO> getXjcSlPatientList(XjcPatientParam param);

    List<XjcPatientDTO> getXjcYyPatientList(XjcPatientParam param);

    List<XjcPatientDTO> getXjcYgPatientList(XjcPatientParam param);

    GetShiLiByDateVO getShiLiByDate(GetShiLiByDateParam param);

    GetYanYaByDateVO getYanYaByDate(GetYanYaByDateParam param);

    /**
     * Takes the same parameter type and returns the same result type as the Os variant below, so a
     * caller that needs both suffixes makes two calls.
     */
    GetYanGuangByDateVO getYanGuangByDateOd(GetYanGuangByDateParam param);

    GetYanGuangByDateVO getYanGuangByDateOs(GetYanGuangByDateParam param);
}
