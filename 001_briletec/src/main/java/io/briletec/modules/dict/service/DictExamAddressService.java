/*
 * Declares the service for exam address entities, with DTO-based save and update, paging over a
 * parameter map, and deletion by id.
 */
package io.briletec.modules.dict.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.dict.dto.DictExamAddressDTO;
import io.briletec.modules.dict.entity.DictExamAddressEntity;
import io.briletec.modules.dict.param.DictExamAddressListParam;

import java.util.List;
import java.util.Map;

public interface DictExamAddressService extends BaseService<DictExamAddressEntity> {
    PageData<DictExamAddressDTO> page(Map<String, Object> params);

    void save(DictExamAddressDTO dto);

    void update(DictExamAddressDTO dto);

    void delete(String id);

    /**
     * Filters by exam code and a name, and returns DTOs.
     */
    List<DictExamAddressDTO> getListByExamCode(String code, String name);

    /**
     * Unlike the code-based lookup above, this one takes a typed param object and returns raw
     * entities rather than DTOs.
     */
    List<DictExamAddressEntity> getList(DictExamAddressListParam param);
}
