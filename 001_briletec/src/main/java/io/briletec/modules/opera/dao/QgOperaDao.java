/*
 * MyBatis mapper for QgOperaEntity that extends BaseDao with queries returning entities, DTOs and
 * view objects, plus update statements that take entities or parameter objects. Methods with a Map
 * argument pass every key straight to the mapped SQL, while @Param-annotated methods expose only
 * their named arguments.
 */
package io.briletec.modules.opera.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.opera.dto.QgOperaDTO;
import io.briletec.modules.opera.entity.QgOperaEntity;
import io.briletec.modules.opera.param.FinalOperaParam;
import io.briletec.modules.opera.param.UpdateOperaSortParam;
import io.briletec.modules.opera.vo.QgOperaBeforeVO;
import io.briletec.modules.opera.vo.QgOperaVO;
import io.briletec.modules.opera.vo.QgReservationPatientVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 手术预约表
 *
 */
@Mapper
public interface QgOperaDao extends BaseDao<QgOperaEntity> {

    /**
     * The String return means the mapped statement yields a single scalar value, or null when no
     * row matches.
     */
    String selectMaxOperaNumber(@Param("operaNumber") String operaNumber);

    /**
     * The Map keys must match the property names the mapped SQL references, and absent keys
     * evaluate as null there.
     */
    List<QgOperaEntity> getList(Map<String, Object> params);

    /**
     * 获取手术前预约提醒信息
     *
     * @return 手术列表信息
     */
    List<QgOperaBeforeVO> getOperaRemindList();

    /**
     * 获取手术后提醒信息
     *
     * @return 手术信息
     */
    List<QgOperaBeforeVO> getOperaAfterRemindList();

    /**
     * 获取需要推送医助的手术短信模板
     */
    List<QgOperaBeforeVO> getWxOperaRemindList();

    String getYuyueSuccessSms(@Param("operaId") String operaId);

    QgOperaDTO getInfoById(@Param("id") String id);

    List<QgReservationPatientVO> getPatientList(Map<String, Object> params);

    List<QgOperaEntity> getYuYueList(Map<String, Object> params);

    void cancelOpera(@Param("id") String id, @Param("operaStatus") Integer operaStatus);

    List<QgOperaVO> getOperaList(@Param("patientId") String patientId);

    void updateOpera(QgOperaEntity operaEntity);

    void updateOperaSort(UpdateOperaSortParam param);

    QgOperaBeforeVO getWxSendOperaInfo(@Param("id") String id);

    void updateFinalOpera(FinalOperaParam param);
}
