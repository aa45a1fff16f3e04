/*
 * Pages empowerment history records for the logged-in user, newest first. getSqPage matches rows
 * whose EMPLOYEE_ID is the user, which are the grants the user made. getBsqPage matches rows whose
 * comma-separated TO_USER contains the user, which are the grants the user received. Both methods
 * build the page from the request map through getPage and convert it with getPageData.
 */
package io.briletec.modules.doctorempower.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.modules.doctorempower.dao.SysDoctorEmpowerRecordDao;
import io.briletec.modules.doctorempower.entity.SysDoctorEmpowerRecordEntity;
import io.briletec.modules.doctorempower.service.SysDoctorEmpowerRecordService;
import io.briletec.modules.security.user.SecurityUser;

import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class SysDoctorEmpowerRecordServiceImpl extends BaseServiceImpl<SysDoctorEmpowerRecordDao, SysDoctorEmpowerRecordEntity> implements SysDoctorEmpowerRecordService {

    @Override
    public PageData getSqPage(Map<String, Object> params) {
        IPage<SysDoctorEmpowerRecordEntity> page = baseDao.selectPage(
                getPage(params, "create_date", false),
                new QueryWrapper<SysDoctorEmpowerRecordEntity>()
                        .eq("EMPLOYEE_ID", SecurityUser.getUser().getEmployeeId())
                        .orderByDesc("CREATE_DATE")
        );
        return getPageData(page, SysDoctorEmpowerRecordEntity.class);
    }

    @Override
    public PageData getBsqPage(Map<String, Object> params) {
        IPage<SysDoctorEmpowerRecordEntity> page = baseDao.selectPage(
                getPage(params, "create_date", false),
                new QueryWrapper<SysDoctorEmpowerRecordEntity>()
                        .apply("FIND_IN_SET({0}, TO_USER)", SecurityUser.getUser().getEmployeeId())
                        .orderByDesc("CREATE_DATE")
        );
        return getPageData(page, SysDoctorEmpowerRecordEntity.class);
    }
}
