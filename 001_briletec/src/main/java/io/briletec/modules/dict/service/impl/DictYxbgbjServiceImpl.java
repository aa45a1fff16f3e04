/*
 * Keeps one DictYxbgbj row per device, with the device id as its primary key. saveOrUpdate
 * replaces that row by deleting and then inserting in one transaction, stamping the creation time
 * and the current user.
 */
package io.briletec.modules.dict.service.impl;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.dict.dao.DictYxbgbjMapper;
import io.briletec.modules.dict.dto.DictYxbgbjDto;
import io.briletec.modules.dict.entity.DictYxbgbjEntity;
import io.briletec.modules.dict.service.DictYxbgbjService;
import io.briletec.modules.security.user.SecurityUser;

import java.util.Date;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DictYxbgbjServiceImpl extends BaseServiceImpl<DictYxbgbjMapper, DictYxbgbjEntity> implements DictYxbgbjService {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveOrUpdate(DictYxbgbjDto dto) {
        // Deleting first and then inserting replaces any earlier row, so createTime reflects the
        // latest save.
        this.baseDao.deleteById(dto.getDeviceId());
        DictYxbgbjEntity entity = ConvertUtils.sourceToTarget(dto, DictYxbgbjEntity.class);

        entity.setCreateTime(new Date());
        // A logged-in user is required, since the saver's employee id and real name come from
        // SecurityUser.
        entity.setSaveUserCode(SecurityUser.getEmployeeId());
        entity.setSaveUserName(SecurityUser.getUser().getRealName());

        insert(entity);
    }

    @Override
    public DictYxbgbjEntity getInfo(String deviceId) {
        return this.baseDao.selectById(deviceId);
    }
}
