/*
 * Declares the service contract for device import records over DeviceFileEntity, adding a DTO save
 * that may fail with IOException, a plain listing and a paged query driven by a parameter map.
 */
package io.briletec.modules.littlecheck.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.littlecheck.dto.DeviceFileDTO;
import io.briletec.modules.littlecheck.entity.DeviceFileEntity;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * 设备导入记录
 */
public interface DeviceFileService extends BaseService<DeviceFileEntity> {

    void save(DeviceFileDTO dto) throws IOException;

    List<DeviceFileEntity> selectDelList();

    PageData<DeviceFileEntity> page(Map<String, Object> params);

}
