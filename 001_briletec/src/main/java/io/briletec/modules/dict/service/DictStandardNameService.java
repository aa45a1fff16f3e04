/*
 * Declares the service for standard name entities, with DTO-based save, update and single lookup
 * by id.
 */
package io.briletec.modules.dict.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.dict.dto.DictStandardNameDTO;
import io.briletec.modules.dict.entity.DictStandardNameEntity;

import java.util.List;
import java.util.Map;

public interface DictStandardNameService extends BaseService<DictStandardNameEntity> {
    void save(DictStandardNameDTO dto);

    void update(DictStandardNameDTO dto);

    DictStandardNameDTO getInfo(String id);

    /**
     * Takes an array of ids so several names are deleted together.
     */
    void batchDel(String[] ids);

    PageData<DictStandardNameDTO> page(Map<String, Object> params);

    List<DictStandardNameDTO> getList();

    /**
     * Returns a flat list of exam modality strings rather than DTOs.
     */
    List<String> getExamModalityList();
}
