/*
 * Runs a per-exam status-log database call for each entity in the list. It passes the exam number,
 * the creating user's id and name, the department code and the org code, and does it all inside
 * one transaction, so an exception on any entity rolls back the calls made before it.
 */
package io.briletec.modules.register.service.impl;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.modules.register.dao.ExamItemStatusLogDao;
import io.briletec.modules.register.entity.ExamItemStatusLogEntity;
import io.briletec.modules.register.service.ExamItemStatusLogService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ExamItemStatusLogServiceImpl extends BaseServiceImpl<ExamItemStatusLogDao, ExamItemStatusLogEntity> implements ExamItemStatusLogService {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void callExamStatusLogDj(List<ExamItemStatusLogEntity> logEntityList) {
        // An empty list makes no calls, and a null list throws before any call runs.
        for (ExamItemStatusLogEntity entity : logEntityList) {
            baseDao.callExamStatusLogDj(entity.getExamNo(), entity.getCreateUserId(), entity.getCreateUserName(), entity.getDeptCode(), entity.getOrgCode());
        }
    }

}
