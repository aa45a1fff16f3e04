/*
 * Stores which data-extraction config entries each device shows, as one row per device and config
 * id pair. saveOrUpdate replaces a device's whole set of links. deleteByConfIds is the cascade
 * target when DictDataExtractConfServiceImpl deletes configs. Both deletes and inserts go through
 * the inherited baseDao.
 */
package io.briletec.modules.dict.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.modules.dict.dao.DictDataExtractShowDao;
import io.briletec.modules.dict.entity.DictDataExtractShowConfEntity;
import io.briletec.modules.dict.service.DictDataExtractShowService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @desc: 数据提取序列服务实现
 */
@Service
public class DictDataExtractShowServiceImpl extends BaseServiceImpl<DictDataExtractShowDao, DictDataExtractShowConfEntity> implements DictDataExtractShowService {


    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveOrUpdate(String deviceId, List<String> dataExtractShowConfIds) {
        // All of the device's existing links are removed first. As a result, passing a null or
        // empty list clears the device's selection, and a new list replaces the old one completely
        // instead of merging with it. The method is transactional, so a failed insert keeps the
        // old links.
        baseDao.delete(new QueryWrapper<DictDataExtractShowConfEntity>().eq("device_id", deviceId));
        if (CollUtil.isEmpty(dataExtractShowConfIds)) {
            return;
        }
        List<DictDataExtractShowConfEntity> list = new ArrayList<>();
        // Each id becomes one row, in input order; duplicate ids in the list produce duplicate
        // rows.
        for (String confId : dataExtractShowConfIds) {
            DictDataExtractShowConfEntity entity = new DictDataExtractShowConfEntity();
            entity.setDeviceId(deviceId);
            entity.setDataExtractConfId(confId);
            list.add(entity);
        }
        if(CollUtil.isNotEmpty(list)){
            insertBatch(list);
        }
    }

    /**
     * 删除数据
     * @param confIds
     */
    @Override
    public void deleteByConfIds(List<String> confIds) {
        // Removes the rows for every device whose config id is in the list, not just the rows for
        // one device.
        baseDao.delete(new QueryWrapper<DictDataExtractShowConfEntity>().in("data_extract_conf_id", confIds));
    }

    /**
     * 获取数据提取序列
     * @param deviceId
     * @return
     */
    @Override
    public List<String> getDataExtractShowConfIds(String deviceId) {
        // Returns the config ids currently linked to the device, as the DAO query selects them.
        return baseDao.getDataExtractShowConfIds(deviceId);
    }

}
