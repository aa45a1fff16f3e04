/*
 * Stores transmit-field definitions and resolves which of them a device has selected. A device's
 * selection is the selectField string on its transmit row, read through DictTransmitService. That
 * string holds field ids joined with "#", which getInfoList splits and loads by id. getList
 * returns every field sorted by SYS_FIELD ascending.
 */
package io.briletec.modules.dict.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.dict.dao.DictTransmitFieldMapper;
import io.briletec.modules.dict.dto.DictTransmitFieldDTO;
import io.briletec.modules.dict.entity.DictTransmitEntity;
import io.briletec.modules.dict.entity.DictTransmitFieldEntity;
import io.briletec.modules.dict.service.DictTransmitFieldService;
import io.briletec.modules.dict.service.DictTransmitService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DictTransmitFieldServiceImpl extends BaseServiceImpl<DictTransmitFieldMapper, DictTransmitFieldEntity> implements DictTransmitFieldService {
    @Autowired
    private DictTransmitService transmitService;

    @Override
    public List<DictTransmitFieldDTO> getList() {
        List<DictTransmitFieldEntity> list = this.baseDao.selectList(new QueryWrapper<DictTransmitFieldEntity>().orderByAsc("SYS_FIELD"));
        return ConvertUtils.sourceToTarget(list,DictTransmitFieldDTO.class);
    }

    @Override
    public void save(DictTransmitFieldDTO dto) {
        DictTransmitFieldEntity entity = ConvertUtils.sourceToTarget(dto, DictTransmitFieldEntity.class);
        insert(entity);
    }

    @Override
    public void update(DictTransmitFieldDTO dto) {
        DictTransmitFieldEntity entity = ConvertUtils.sourceToTarget(dto, DictTransmitFieldEntity.class);
        // update stamps updateTime, while save leaves it as copied from the DTO.
        entity.setUpdateTime(new Date());
        updateById(entity);
    }

    @Override
    public DictTransmitFieldEntity getInfo(String id) {
        return this.baseDao.selectById(id);
    }

    @Override
    public List<DictTransmitFieldEntity> getInfoList(String deviceId) {
        DictTransmitEntity transmitEntity = this.transmitService.selectByDeviceId(deviceId);

        List<DictTransmitFieldEntity> list = new ArrayList<>();
        // With no transmit row for the device, or a blank selection, the empty list is returned.
        // For example, "3#7" loads the fields with ids 3 and 7, and an id with no row is simply
        // absent from the result.
        if(transmitEntity != null && StringUtils.isNotBlank(transmitEntity.getSelectField())){
            list=this.baseDao.selectBatchIds(Arrays.asList(transmitEntity.getSelectField().split("#")));
        }

        return list;
    }
}
