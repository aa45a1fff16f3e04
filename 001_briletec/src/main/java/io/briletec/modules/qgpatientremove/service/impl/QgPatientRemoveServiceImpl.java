/*
 * Records and clears patient-removal marks keyed by patient id, organisation code and a formatted
 * date. removePatient builds the row from the request and the logged-in user, deletes any row with
 * the same three keys, then inserts. A repeated call therefore replaces the earlier row instead of
 * adding a second one. releasePatient deletes by the same three keys and formats its date through
 * the same DateUtils.format, so the values match what removePatient stored.
 */
package io.briletec.modules.qgpatientremove.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.DateUtils;
import io.briletec.modules.hisregister.param.RemovePatientParam;
import io.briletec.modules.qgpatientremove.dao.QgPatientRemoveDao;
import io.briletec.modules.qgpatientremove.entity.QgPatientRemoveEntity;
import io.briletec.modules.qgpatientremove.service.QgPatientRemoveService;
import io.briletec.modules.security.user.SecurityUser;

import java.util.Date;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class QgPatientRemoveServiceImpl extends BaseServiceImpl<QgPatientRemoveDao, QgPatientRemoveEntity> implements
    QgPatientRemoveService {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void removePatient(RemovePatientParam data) {
        //转实体
        QgPatientRemoveEntity entity = new QgPatientRemoveEntity();
        entity.setOrgCode(data.getOrgCode());
        entity.setPatientId(data.getPatientId());
        entity.setRemoveDate(DateUtils.format(data.getJzDate()));
        entity.setCreateDate(new Date());
        entity.setCreateUserCode(SecurityUser.getEmployeeId());
        entity.setCreateUserName(SecurityUser.getUser().getRealName());
        //先删除可能重复数据
        baseDao.delete(new QueryWrapper<QgPatientRemoveEntity>()
            .eq("patient_id", data.getPatientId())
            .eq("org_code", data.getOrgCode())
            .eq("remove_date", entity.getRemoveDate()));
        insert(entity);
    }

    @Override
    public void releasePatient(String patientId, String hospitalCode, Date hisTime) {
        //删除
        baseDao.delete(new QueryWrapper<QgPatientRemoveEntity>()
            .eq("patient_id", patientId)
            .eq("org_code", hospitalCode)
            .eq("remove_date", DateUtils.format(hisTime)));
    }

}
