/*
 * Declares organisation management: paging and the full list both take a string-keyed map and
 * return entities, while save and update take a SysOrgenDTO, and single organisations are looked
 * up by id or by code.
 */
package io.briletec.modules.sys.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.sys.dto.SysOrgenDTO;
import io.briletec.modules.sys.entity.SysOrganEntity;

import java.util.List;
import java.util.Map;

public interface SysOrganService extends BaseService<SysOrganEntity> {

    PageData<SysOrganEntity> page(Map<String, Object> params);

    SysOrganEntity getOrganById(String id);

    void saveOrgan(SysOrgenDTO sysOrgenDTO);

    void updateOrgan(SysOrgenDTO sysOrgenDTO);

    void deleteOrgan(String id);

    List<SysOrganEntity> getAllList(Map<String, Object> pageParams);

    String getYtCodeByCode(String code);

    SysOrganEntity getOrganByCode(String code);
}
