/*
 * Declares the subclass knowledge-base operations: save and update take the DTO, page reads paging
 * and filter values from a map, and two lookups return entries by exam type code or one entry by
 * id.
 */
package io.briletec.modules.rissubclassbz.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.rissubclassbz.dto.RisSubclassBzDTO;
import io.briletec.modules.rissubclassbz.entity.RisSubclassBzEntity;
import io.briletec.modules.rissubclassbz.param.GetListParam;

import java.util.List;
import java.util.Map;

/**
 * 技术亚专业报知识库
 * 
 */
public interface RisSubclassBzService extends BaseService<RisSubclassBzEntity> {

	void save(RisSubclassBzDTO dto);

	void update(RisSubclassBzDTO dto);

	PageData<RisSubclassBzDTO> page(Map<String, Object> params);

	List<RisSubclassBzDTO> getListByExamTypeCode(GetListParam param);

	/**
	 * 信息
	 */
	RisSubclassBzDTO getInfo(String id);
}
