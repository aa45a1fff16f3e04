/*
 * Keeps, for each device and menu URL, which dictionary fields appear as column titles and in what
 * order. saveOrUpdate replaces the whole selection for one device and menu pair. The readers
 * return either the system default order or the device's own order. The device reader falls back
 * to the default order when a device has saved nothing. A blank device id stands for rows whose
 * DEVICE_ID is null.
 */
package io.briletec.modules.dict.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.modules.dict.dao.DictMenuFieldDeviceDao;
import io.briletec.modules.dict.dto.DynamicTitleDTO;
import io.briletec.modules.dict.dto.SetDynamicTitleDTO;
import io.briletec.modules.dict.entity.DictMenuFieldDeviceEntity;
import io.briletec.modules.dict.param.DictMenuFieldSearchParam;
import io.briletec.modules.dict.service.DictMenuFieldDeviceService;
import io.briletec.modules.dict.vo.DictMenuFieldVO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DictMenuFieldDeviceServiceImpl extends BaseServiceImpl<DictMenuFieldDeviceDao, DictMenuFieldDeviceEntity> implements DictMenuFieldDeviceService {

    /**
     * Runs the delete and the insert in one transaction, so any exception rolls back both. A blank
     * deviceId matches only rows with a null DEVICE_ID, while a non-blank one matches that exact
     * id. An empty or null title list clears the pair and inserts nothing.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveOrUpdate(SetDynamicTitleDTO titleDTO) {
        // 1、删除该设备该菜单下原有标题
        baseDao.delete(new QueryWrapper<DictMenuFieldDeviceEntity>()
                .isNull(StringUtils.isBlank(titleDTO.getDeviceId()), "DEVICE_ID")
                .eq(StringUtils.isNotBlank(titleDTO.getDeviceId()), "DEVICE_ID", titleDTO.getDeviceId())
                .eq("MENU_URL",titleDTO.getMenuUrl()));
        // 2、批量插入dto
        if(CollUtil.isNotEmpty(titleDTO.getTitleList())){
            List<DictMenuFieldDeviceEntity> insertList = new ArrayList<>();
            for (DynamicTitleDTO dto : titleDTO.getTitleList()) {
                DictMenuFieldDeviceEntity entity = new DictMenuFieldDeviceEntity();
                // The title's id is stored as the field reference, while the device and menu come
                // from the parent request, so every row of the batch shares them.
                entity.setFieldId(dto.getId());
                entity.setSortIndex(dto.getSortIndex());
                entity.setDeviceId(titleDTO.getDeviceId());
                entity.setMenuUrl(titleDTO.getMenuUrl());
                insertList.add(entity);
            }
            // Passes 20 as the batch size for the insert.
            this.insertBatch(insertList, 20);
        }
    }

    /**
     * 系统默认顺序
     */
    @Override
    public List<DictMenuFieldVO> getDynamicTitleList(DictMenuFieldSearchParam dto){
        return baseDao.getDynamicTitleList(dto.getDeviceId(), dto.getMenuUrl());
    }

    /**
     * 设备自定义顺序，当设备没有自定义顺序时，以系统默认顺序为准
     * @return List<DictMenuFieldVO>
     */
    @Override
    public List<DictMenuFieldVO> getDeviceDynamicTitleList(DictMenuFieldSearchParam dto) {
        // An empty result means the device has no saved order. For example, device D with no rows
        // for menu M gets the default list for D and M instead.
        List<DictMenuFieldVO> list = baseDao.getDeviceDynamicTitleList(dto.getDeviceId(), dto.getMenuUrl());
        if(CollUtil.isEmpty(list)){
            List<DictMenuFieldVO> allList = baseDao.getDynamicTitleList(dto.getDeviceId(), dto.getMenuUrl());
            return allList;
        }
        return list;
    }
}
