package io.briletec.modules.dict.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.dict.dto.DictYxbgbjDto;
import io.briletec.modules.dict.entity.DictYxbgbjEntity;

/**
 * Declares the service for DictYxbgbj entities: one saveOrUpdate from a DTO and a lookup by id.
 */
public interface DictYxbgbjService extends BaseService<DictYxbgbjEntity> {
    void saveOrUpdate(DictYxbgbjDto param);

    DictYxbgbjEntity getInfo(String id);
}
