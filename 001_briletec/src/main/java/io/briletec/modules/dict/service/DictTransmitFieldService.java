/*
 * Declares the service for transmit field entities. Reads return DTOs for the unfiltered list but
 * raw entities for the lookups by id and by field id.
 */
package io.briletec.modules.dict.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.dict.dto.DictTransmitFieldDTO;
import io.briletec.modules.dict.entity.DictTransmitFieldEntity;

import java.util.List;

public interface DictTransmitFieldService extends BaseService<DictTransmitFieldEntity> {
    List<DictTransmitFieldDTO> getList();

    void save(DictTransmitFieldDTO dto);

    void update(DictTransmitFieldDTO dto);

    DictTransmitFieldEntity getInfo(String id);

    /**
     * Looks records up by fieldId rather than by primary id, so it can match several rows.
     */
    List<DictTransmitFieldEntity> getInfoList(String fieldId);
}
