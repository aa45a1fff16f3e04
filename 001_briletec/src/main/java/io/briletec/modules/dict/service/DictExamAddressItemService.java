/*
 * Declares the service linking exam addresses to extract items through a start id, an end id and a
 * list of items, with a delete keyed by address id.
 */
package io.briletec.modules.dict.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.dict.entity.DictExamAddressItemEntity;

import java.util.List;

public interface DictExamAddressItemService extends BaseService<DictExamAddressItemEntity> {
    void saveOrUpdate(String startId, String endId, List<String> extractItems);

    void deleteByAddressId(String id);
}
