/*
 * Declares the service contract for device parameter configuration over DeviceParamEntity,
 * grouping writes (create, update, bulk delete by ids, setting an open flag) with lookups by id,
 * by device category, level and parent id, and of children filtered by status.
 */
package io.briletec.modules.littlecheck.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.littlecheck.dto.DeviceParamChildrenDTO;
import io.briletec.modules.littlecheck.dto.DeviceParamDTO;
import io.briletec.modules.littlecheck.entity.DeviceParamEntity;

import java.util.List;

/**
 * 设备参数配置表
 */
public interface DeviceParamService extends BaseService<DeviceParamEntity> {

    void save(DeviceParamDTO dto);

    void update(DeviceParamDTO dto);

    DeviceParamDTO getInfo(String id);

    List<DeviceParamDTO> getListByPid(String deviceCateId, Integer level, String pid);

    void delete(String[] ids);

    void updateOpen(String id, Integer open);

    List<DeviceParamChildrenDTO> getChildrenList(Integer status, String deviceParamId);

}
