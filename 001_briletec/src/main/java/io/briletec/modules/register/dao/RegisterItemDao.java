/*
 * MyBatis mapper for registered exam items. It reads items by risNo or exam number, filters lists
 * through maps built by the caller, matches patients to exams, and passes item state changes along
 * with the acting employee, department and organization. Named parameters bind by their @Param
 * labels, while the map-based queries depend on the keys the caller puts in.
 */
package io.briletec.modules.register.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.outside.vo.WxExamItemDataVO;
import io.briletec.modules.register.entity.RegisterItemEntity;
import io.briletec.modules.register.vo.OneKeyTansExamVO;
import io.briletec.modules.register.vo.RegisterExamInfoVO;
import io.briletec.modules.register.vo.RegisterItemInfoVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface RegisterItemDao extends BaseDao<RegisterItemEntity> {


    /**
     * Returns a boxed Integer, so a caller that unboxes it must allow for null.
     */
    Integer getExecuteItem(@Param("risNo") String risNo,@Param("finishExam") Integer finishExam);

    List<RegisterItemInfoVO> getExamItemList(@Param("risNo") String risNo);

    List<RegisterItemInfoVO> getExamItemListWithLog(@Param("risNo") String risNo);

    void callExamItemQx(@Param("examNo") String examNo,@Param("employeeId") String employeeId,
                        @Param("realName") String realName,@Param("deptCode") String deptCode,@Param("orgCode") String orgCode,@Param("abortInfo") String abortInfo);

    /**
     * Unlike the other item calls, this one also takes an explicit updateTime supplied by the
     * caller.
     */
    void callExamItemWc(@Param("examNo") String examNo,@Param("employeeId") String employeeId,
                        @Param("realName") String realName,@Param("deptCode") String deptCode,@Param("orgCode") String orgCode, @Param("updateTime") Date updateTime);

    List<RegisterExamInfoVO> getList(Map<String, Object> params);

    void callExamItemHj(@Param("examNo") String examNo,@Param("employeeId") String employeeId,
                        @Param("realName") String realName,@Param("deptCode") String deptCode,@Param("orgCode") String orgCode);

    List<Integer> checkCount(Map<String, Object> params);

    List<RegisterExamInfoVO> getHandCancelPatientList(Map<String, Object> params);

    void callHandCancelReport(@Param("examNo") String examNo);

    /**
     * The begin and end dates are passed as strings, so their format is whatever the caller
     * builds.
     */
    List<WxExamItemDataVO> getWxExamItemList(@Param("list") List<String> list, @Param("beginDate") String beginDate, @Param("endDate") String endDate);

    RegisterItemEntity selectInfoByExamNo(@Param("examNo") String examNo);

    List<String> getExamNosByRisNo(String risNo);

    String getModalityByExamNo(@Param("examNo") String examNo);

    List<OneKeyTansExamVO> getAutoMatchPatient(Map<String, Object> params);

    List<OneKeyTansExamVO> getHandleOperaMatchPatient(Map<String, Object> params);

    RegisterItemInfoVO getExamItemInfo(@Param("examNo") String examNo);

    List<RegisterItemEntity> getExamNosForZeiss(@Param("patientId") String patientId, @Param("deviceId") String deviceId, @Param("beginDate") String beginDate, @Param("endDate") String endDate);

    Integer getItemPushFlagByExamNo(@Param("examNo") String examNo);
}
