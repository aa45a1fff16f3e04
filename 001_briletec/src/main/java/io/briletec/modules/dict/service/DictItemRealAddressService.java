/*
 * Declares the service relating items to addresses. Every method is keyed by the same pair of item
 * id and exam code, so the pair must match across save, read and delete.
 */
package io.briletec.modules.dict.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.dict.dto.DictExamAddressDTO;
import io.briletec.modules.dict.entity.DictItemRealAddressEntity;

import java.util.List;

public interface DictItemRealAddressService extends BaseService<DictItemRealAddressEntity> {
    /**
     * Writes the full list of address ids for one item id and exam code pair.
     */
    void saveOrUpdate(String itemId, String examCode, List<String> addressIds);

    List<String> getAddressIdList(String itemId, String examCode);

    void deleteRelation(String itemId, String examCode);

    List<DictExamAddressDTO> getAddressList(String itemId, String examCode);
}
