/*
 * Maintains which exam codes are bound to each device, as one row per device and code.
 * saveOrUpdate replaces a device's bindings wholesale, and delete removes them all. page loads
 * every matching device item through the DAO and then cuts out the requested page in memory.
 */
package io.briletec.modules.dict.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.modules.dict.dao.DictDeviceExamItemMapper;
import io.briletec.modules.dict.entity.DictDeviceExamItemEntity;
import io.briletec.modules.dict.param.UpdateDeviceItemParam;
import io.briletec.modules.dict.service.DictDeviceExamItemService;
import io.briletec.modules.dict.vo.DictDeviceItemVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * @desc: 设备服务实现
 */
@Service
public class DictDeviceExamItemServiceImpl extends BaseServiceImpl<DictDeviceExamItemMapper, DictDeviceExamItemEntity> implements DictDeviceExamItemService {

    @Override
    public void saveOrUpdate(UpdateDeviceItemParam dto) {
        // The old bindings are deleted before the new ones are inserted, so an empty or null code
        // list leaves the device with none. The method has no @Transactional, so a failure in
        // insertBatch can leave the device with no bindings.
        baseDao.delete(new QueryWrapper<DictDeviceExamItemEntity>().eq("device_id", dto.getDeviceId()));
        if (CollectionUtils.isEmpty(dto.getExamineCodeList())) {
            return;
        }
        List<DictDeviceExamItemEntity> entityList = new ArrayList<>();
        for (String examineCode : dto.getExamineCodeList()) {
            DictDeviceExamItemEntity entity = new DictDeviceExamItemEntity();
            entity.setDeviceId(dto.getDeviceId());
            entity.setExamineCode(examineCode);
            entityList.add(entity);
        }
        // Inserts one row per code in list order; duplicate codes are not merged.
        insertBatch(entityList);
    }

    @Override
    public DictDeviceItemVO getInfo(String deviceId) {
        return baseDao.getInfo(deviceId);
    }

    @Override
    public void delete(String deviceId) {
        baseDao.delete(new QueryWrapper<DictDeviceExamItemEntity>().eq("device_id", deviceId));
    }

    @Override
    public PageData<DictDeviceItemVO> page(Map<String, Object> params) {
        // deviceId goes through paramsToLike before it is used as the only filter for getList.
        paramsToLike(params, "deviceId");
        List<DictDeviceItemVO> list = baseDao.getList(params.get("deviceId"));
        // The total is the full match count taken before slicing, so it stays the same from page
        // to page.
        int total = list.size();
        // "page" and "limit" must be present as numeric strings; the cast or Long.parseLong throws
        // if they are missing or not numbers. Example: with page "3" and limit "10", 20 rows are
        // skipped and up to 10 taken, so a result of 25 rows returns 5 items with a total of 25.
        long curPage = Long.parseLong((String) params.get("page"));
        long limit =  Long.parseLong((String) params.get("limit"));
        list = list.stream().skip((curPage - 1) * limit).limit(limit).collect(Collectors.toList());
        return new PageData(list, total);
    }

    @Override
    public List<String> getExamCodeListByDeviceId(String deviceId) {
        return baseDao.getExamCodeListByDeviceId(deviceId);
    }
}
