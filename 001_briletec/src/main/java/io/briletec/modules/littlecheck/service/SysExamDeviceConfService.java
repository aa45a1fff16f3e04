/*
 * Declares the service contract for exam device model configuration over SysExamDeviceConfEntity,
 * combining writes keyed by DTO or id with lookups by id and by dimensions, filtered and paged
 * listings, a record count and an attribute change by id; callers depend only on these signatures.
 */
package io.briletec.modules.littlecheck.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.littlecheck.dto.SysExamDeviceConfDTO;
import io.briletec.modules.littlecheck.entity.SysExamDeviceConfEntity;

import java.util.List;
import java.util.Map;

/**
 * 体检机型配置表
 */
public interface SysExamDeviceConfService extends BaseService<SysExamDeviceConfEntity> {

    void save(SysExamDeviceConfDTO dto);

    SysExamDeviceConfDTO getConfInfo(String id);

    /**
     * Filters by device category, status and dimensions together.
     */
    List<SysExamDeviceConfDTO> getList(String deviceCateId, Integer status, String dimensions);

    PageData<SysExamDeviceConfDTO> page(Map<String, Object> params);

    void update(SysExamDeviceConfDTO dto);

    void delete(String id);

    List<SysExamDeviceConfEntity> getDeviceIdListByModel(String dimensions);

    Integer selectCount();

    void changeAttribute(String id);

}
