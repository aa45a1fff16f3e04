/*
 * Records that an opera entered a given status, within one transaction. It first deletes any row
 * that matches both the opera id and the status, then inserts a fresh row. So repeated calls for
 * the same pair leave a single, newest row, stamped with the current user's real name.
 */
package io.briletec.modules.opera.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.modules.opera.dao.QgOperaStatusLogDao;
import io.briletec.modules.opera.entity.QgOperaStatusLogEntity;
import io.briletec.modules.opera.service.QgOperaStatusLogService;
import io.briletec.modules.security.user.SecurityUser;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class QgOperaStatusLogServiceImpl extends BaseServiceImpl<QgOperaStatusLogDao, QgOperaStatusLogEntity> implements QgOperaStatusLogService {
    /**
     * Delete and insert share one transaction, and rollbackFor = Exception.class covers checked
     * exceptions too. If the insert fails, the delete is undone and the earlier row is kept.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void insertLog(String operaId, Integer operaStatus) {
        // replace any earlier log entry for the same opera and status
        baseDao.delete(new QueryWrapper<QgOperaStatusLogEntity>().eq("OPERA_ID", operaId).eq("OPERA_STATUS", operaStatus));
        QgOperaStatusLogEntity entity=new QgOperaStatusLogEntity();
        entity.setOperaId(operaId);
        entity.setOperaStatus(operaStatus);
        // The creator name is read from the current security user, not passed in by the caller, so
        // this call needs a logged-in user context.
        entity.setCreateName(SecurityUser.getUser().getRealName());
        insert(entity);
    }
}
