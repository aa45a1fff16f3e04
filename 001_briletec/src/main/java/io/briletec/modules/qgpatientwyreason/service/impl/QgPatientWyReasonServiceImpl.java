/*
 * Implements the reason service on top of BaseServiceImpl, which supplies baseDao and insert.
 * getList selects the rows whose patient_id matches the parameter and converts them to DTOs.
 * saveReason converts the incoming DTO to an entity, stamps the creation date, time and current
 * user from SecurityUser, and inserts it inside a transaction.
 */
package io.briletec.modules.qgpatientwyreason.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.DateUtils;
import io.briletec.modules.qgpatientwyreason.dao.QgPatientWyReasonDao;
import io.briletec.modules.qgpatientwyreason.dto.QgPatientWyReasonDTO;
import io.briletec.modules.qgpatientwyreason.entity.QgPatientWyReasonEntity;
import io.briletec.modules.qgpatientwyreason.param.GetReasonListParam;
import io.briletec.modules.qgpatientwyreason.service.QgPatientWyReasonService;
import io.briletec.modules.security.user.SecurityUser;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class QgPatientWyReasonServiceImpl extends BaseServiceImpl<QgPatientWyReasonDao, QgPatientWyReasonEntity> implements QgPatientWyReasonService {
    @Override
    public List<QgPatientWyReasonDTO> getList(GetReasonListParam dto) {
        // Filters on the patient_id column and sorts by create_time descending, so the most
        // recently stamped row comes first. Because update also restamps create_time, an edited
        // reason moves to the top.
        List<QgPatientWyReasonEntity> list = baseDao.selectList((Wrapper<QgPatientWyReasonEntity>) new QueryWrapper<QgPatientWyReasonEntity>().eq("patient_id", dto.getPatientId()).orderByDesc("create_time"));
        return ConvertUtils.sourceToTarget(list, QgPatientWyReasonDTO.class);

    }

    /**
     * rollbackFor = Exception.class makes checked exceptions roll back the insert too, not only
     * runtime ones.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveReason(QgPatientWyReasonDTO dto) {
        QgPatientWyReasonEntity entity = ConvertUtils.sourceToTarget(dto, QgPatientWyReasonEntity.class);
        // The date is stored twice: createDate as a string produced by DateUtils.format, and
        // createTime as the full Date.
        entity.setCreateDate(DateUtils.format(new Date()));
        entity.setCreateTime(new Date());
        entity.setCreateUserCode(SecurityUser.getEmployeeId());
        entity.setCreateUserName(SecurityUser.getUser().getRealName());
        insert(entity);
    }
}
