package io.briletec.modules.register.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.register.entity.ExamItemStatusLogEntity;

import java.util.List;

/**
 *  检查项目状态记录
 */
public interface ExamItemStatusLogService extends BaseService<ExamItemStatusLogEntity> {

    /**
     * 异步请求登记项目状态更改同步信息到叮叮
     */
    void callExamStatusLogDj(List<ExamItemStatusLogEntity> list);
}
