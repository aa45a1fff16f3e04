/*
 * Pages empowerment history in two directions: records where the current user is the grantor, and
 * records that name the current user among the grantees.
 */
package io.briletec.modules.doctorempower.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.doctorempower.entity.SysDoctorEmpowerRecordEntity;

import java.util.Map;

public interface SysDoctorEmpowerRecordService extends BaseService<SysDoctorEmpowerRecordEntity> {
    PageData getSqPage(Map<String, Object> params);

    PageData getBsqPage(Map<String, Object> params);
}
