/*
 * Declares the service for system sub-menu entities. It updates and saves from DTOs, pages results
 * over a parameter map and lists every record without a filter.
 */
package io.briletec.modules.dict.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.dict.dto.DictSysMenuChildDTO;
import io.briletec.modules.dict.entity.DictSysMenuChildEntity;

import java.util.List;
import java.util.Map;

public interface DictSysMenuChildService extends BaseService<DictSysMenuChildEntity> {
    void update(DictSysMenuChildDTO dto);

    void save(DictSysMenuChildDTO dto);

    PageData<DictSysMenuChildDTO> page(Map<String, Object> params);

    List<DictSysMenuChildDTO> getList();
}
