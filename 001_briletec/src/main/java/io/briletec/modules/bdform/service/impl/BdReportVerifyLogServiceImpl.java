/*
 * Reads one form's verification log: every row whose FORM_ID equals the request's form id, newest
 * first by VERIFY_TIME.
 */
package io.briletec.modules.bdform.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.modules.bdform.dao.BdReportVerifyLogDao;
import io.briletec.modules.bdform.entity.BdReportVerifyLogEntity;
import io.briletec.modules.bdform.param.GetVerifyLogListParam;
import io.briletec.modules.bdform.service.BdReportVerifyLogService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 表单检查日志
 *
 */
@Service
public class BdReportVerifyLogServiceImpl extends BaseServiceImpl<BdReportVerifyLogDao, BdReportVerifyLogEntity> implements BdReportVerifyLogService {


    //获取检查日志list
    @Override
    public List<BdReportVerifyLogEntity> getVerifyLogList(GetVerifyLogListParam dto) {

        // No matching rows gives an empty list; rows with the same VERIFY_TIME have no fixed order
        // among themselves, and the list is returned as the mapper built it.
        List<BdReportVerifyLogEntity> bdReportVerifyLogEntities = baseDao.selectList(
                new QueryWrapper<BdReportVerifyLogEntity>()
                        .eq("FORM_ID", dto.getFormId())
                        .orderByDesc("VERIFY_TIME"));


        return bdReportVerifyLogEntities;
    }
}
