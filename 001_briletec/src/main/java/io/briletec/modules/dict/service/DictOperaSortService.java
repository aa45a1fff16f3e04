package io.briletec.modules.dict.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.dict.dto.DictOperaSortDTO;
import io.briletec.modules.dict.entity.DictOperaSortEntity;

import java.util.List;
import java.util.Map;

/**
 * Declares the service for opera sort entities.
 */
public interface DictOperaSortService extends BaseService<DictOperaSortEntity> {

    List<DictOperaSortDTO> getList();

    PageData<DictOperaSortDTO> page(Map<String, Object> params);

    /**
     * Save and update here take the entity itself rather than a DTO, even though the parameter is
     * named dto.
     */
    void save(DictOperaSortEntity dto);

    void update(DictOperaSortEntity dto);
}
