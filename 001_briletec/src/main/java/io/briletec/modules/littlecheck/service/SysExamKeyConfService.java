/*
 * Declares the service contract for auxiliary exam item configuration over SysExamKeyConfEntity,
 * adding a paged query from a parameter map, a listing filtered by status, check, filter and
 * dimensions values, and a save from a DTO.
 */
package io.briletec.modules.littlecheck.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.littlecheck.dto.SysExamKeyConfDTO;
import io.briletec.modules.littlecheck.entity.SysExamKeyConfEntity;

import java.util.List;
import java.util.Map;

/**
 * 辅检项目配置表
 */
public interface SysExamKeyConfService extends BaseService<SysExamKeyConfEntity> {

    PageData<SysExamKeyConfDTO> page(Map<String, Object> params);

    List<SysExamKeyConfDTO> getList(Integer status, Integer check, Integer filter, String dimensions);

    void save(SysExamKeyConfDTO dto);

}
