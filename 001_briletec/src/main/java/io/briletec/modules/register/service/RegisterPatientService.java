package io.briletec.modules.register.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.register.entity.RegisterPatientEntity;
import io.briletec.modules.register.param.GetPatientParam;
import io.briletec.modules.register.vo.RegisterExamInfoVO;

import java.util.List;

/**
 * 登记用病人信息
 */
public interface RegisterPatientService extends BaseService<RegisterPatientEntity> {
    /**
     * 保存病人信息
     */
    String saveOrUpdate(RegisterPatientEntity entity);

    /**
     * 获取病历系统列表
     */
    List<RegisterExamInfoVO> getRegisterPatientList(GetPatientParam param);

    /**
     * 获取PatientId
     */
    String getSeqPatientId();
}
