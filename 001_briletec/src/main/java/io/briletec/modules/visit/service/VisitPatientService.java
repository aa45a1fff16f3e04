package io.briletec.modules.visit.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.common.utils.Result;
import io.briletec.modules.visit.dto.SfCountDTO;
import io.briletec.modules.visit.dto.VisitTargetDTO;
import io.briletec.modules.visit.dto.add.BindPatientDTO;
import io.briletec.modules.visit.entity.VisitPatientEntity;
import io.briletec.modules.visit.vo.VisitListInfoVO;
import io.briletec.modules.visit.vo.VisitSendSmsVO;

import java.util.List;
import java.util.Map;

/**
 * Follow-up settings are keyed by patient id together with org code. Saving a patient plan or
 * binding a target replaces whatever that pair already holds, so each pair keeps at most one row
 * of each kind.
 */
public interface VisitPatientService extends BaseService<VisitPatientEntity> {

    /**
     * 保存患者随访信息
     *
     * @param dto
     * @return
     */
    Result saveOrUpdateVisitPatient(BindPatientDTO dto);

    /**
     * 日常随访短信发送配置查询
     *
     * @param orgCode
     * @return
     */
    List<VisitSendSmsVO> getVisitSendList(String orgCode);

    /**
     * 修改短信信息
     *
     * @param id
     * @param sendFlag
     */
    void updateSendInfo(String id, Integer sendFlag);

    /**
     * 随访执行列表查询
     *
     * @param params
     * @return
     */
    PageData<VisitListInfoVO> sfList(Map<String, Object> params);

    /**
     * 依据患者id删除
     * @param patientId
     */
    void deleteByPid(String patientId, String orgCode);

    /**
     * 绑定指标随访
     *
     * @param dto
     * @return
     */
    Result bindVisitTarget(VisitTargetDTO dto);

    /**
     * 取消指标绑定
     *
     * @param patientId
     * @param orgCode
     */
    void cancelTarget(String patientId, String orgCode);

    /**
     * 查询指标随访
     *
     * @param patientId
     * @param orgCode
     * @return
     */
    VisitTargetDTO getTarget(String patientId, String orgCode);

    /**
     * 随访执行统计数量
     *
     * @param orgCode
     * @return
     */
    SfCountDTO sfCount(String orgCode);

    /**
     * 查询该患者随访设置信息
     *
     * @param patientId
     * @param orgCode
     * @return
     */
    BindPatientDTO getPatientVisitInfo(String patientId, String orgCode);
}
