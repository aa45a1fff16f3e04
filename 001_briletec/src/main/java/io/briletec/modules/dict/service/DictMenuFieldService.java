/*
 * Declares the service for menu field entities, with DTO-based writes and VO-based reads.
 */
package io.briletec.modules.dict.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.dict.dto.DictMenuFieldDTO;
import io.briletec.modules.dict.entity.DictMenuFieldEntity;
import io.briletec.modules.dict.vo.DictMenuFieldVO;

import java.util.Map;

public interface DictMenuFieldService extends BaseService<DictMenuFieldEntity> {
    void save(DictMenuFieldDTO dto);

    void update(DictMenuFieldDTO dto);

    PageData<DictMenuFieldVO> getPage(Map<String, Object> params);

    DictMenuFieldVO getInfo(String id);

    /**
     * Takes a plain array of ids, so one call can delete several records.
     */
    void batchDel(String[] ids);
}
