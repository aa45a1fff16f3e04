package io.briletec.modules.register.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.common.utils.Result;
import io.briletec.modules.register.dto.RegisterExamDTO;
import io.briletec.modules.register.dto.UpdateRegisterExamDTO;
import io.briletec.modules.register.entity.RegisterExamEntity;
import io.briletec.modules.register.param.DelRegisterParam;
import io.briletec.modules.register.param.GetPatientParam;
import io.briletec.modules.register.param.ManualRegisterParam;
import io.briletec.modules.register.param.QueryManualRegister;
import io.briletec.modules.register.vo.RegisterExamInfoVO;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * 检查登记
 */
public interface RegisterExamService extends BaseService<RegisterExamEntity> {
    /**
     * 添加
     * @param param 参数
     */
    Result addExam(RegisterExamDTO param);

    /**
     * 根据开单号批量删除
     * @param param 检查号列表
     */
    void deleteExam(DelRegisterParam param);

    /**
     * 根据登记号获取信息
     * @param registerNo 登记号
     */
    RegisterExamInfoVO getExamInfo(String registerNo);

    /**
     * 分页
     * @param params 分页参数
     */
    PageData<RegisterExamInfoVO> page(Map<String, Object> params);

    /**
     * 查询
     * @param params 分页参数
     */
    List<RegisterExamInfoVO> getList(Map<String, Object> params);

    /**
     * 更新
     * @param param 更新参数
     */
    void updateExam(UpdateRegisterExamDTO param);

    /**
     * 调入病历系统
     * @param param 参数
     */
    RegisterExamInfoVO getPatientInfo(GetPatientParam param) throws IllegalAccessException, IOException;

    /**
     * 查询
     * @param params 分页参数
     */
    List<RegisterExamInfoVO> getExcelList(Map<String, Object> params);

    /**
     * 手动登记查询
     * @param param 参数
     */
    Object queryManualRegister(QueryManualRegister param) throws IllegalAccessException;

    /**
     * 手动登记
     * @param param 参数
     */
    Result manualRegister(ManualRegisterParam param);
}
