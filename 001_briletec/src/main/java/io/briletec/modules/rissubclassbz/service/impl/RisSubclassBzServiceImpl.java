/*
 * Implements the knowledge-base service by converting DTOs into entities for writes and passing
 * reads straight to the DAO, with PageHelper paging the list query used by page.
 */
package io.briletec.modules.rissubclassbz.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.rissubclassbz.dao.RisSubclassBzDao;
import io.briletec.modules.rissubclassbz.dto.RisSubclassBzDTO;
import io.briletec.modules.rissubclassbz.entity.RisSubclassBzEntity;
import io.briletec.modules.rissubclassbz.param.GetListParam;
import io.briletec.modules.rissubclassbz.service.RisSubclassBzService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 技术亚专业报知识库
 * 
 */
@Service
public class RisSubclassBzServiceImpl extends BaseServiceImpl<RisSubclassBzDao, RisSubclassBzEntity> implements RisSubclassBzService {

	@Override
	public void save(RisSubclassBzDTO dto) {
		// Copies the DTO fields into a new entity so the base service's insert can persist it.
		RisSubclassBzEntity entity = ConvertUtils.sourceToTarget(dto, RisSubclassBzEntity.class);
		insert(entity);
	}

	@Override
	public void update(RisSubclassBzDTO dto) {
		RisSubclassBzEntity entity = ConvertUtils.sourceToTarget(dto, RisSubclassBzEntity.class);
		updateById(entity);
	}

	@Override
	public PageData<RisSubclassBzDTO> page(Map<String, Object> params) {
		// Both values must be present as strings; a missing key makes parseInt throw, and a
		// non-string value fails the cast.
		String page = (String) params.get("page");
		String limit = (String) params.get("limit");
		// PageHelper pages the next query run on this thread, so the DAO call must come directly
		// after it.
		PageHelper.startPage(Integer.parseInt(page), Integer.parseInt(limit));
		List<RisSubclassBzDTO> list = baseDao.getList(params);
		// PageInfo takes the total row count from the paged result; for example, page 2 with limit
		// 10 yields rows 11 to 20 alongside the full total.
		PageInfo<RisSubclassBzDTO> pageInfo = new PageInfo<>(list);

		return getPageData(pageInfo.getList(), pageInfo.getTotal(), RisSubclassBzDTO.class);
	}

	@Override
	public List<RisSubclassBzDTO> getListByExamTypeCode(GetListParam param){
		return baseDao.getListByExamTypeCode(param);
	}

	@Override
	public RisSubclassBzDTO getInfo(String id){
		return baseDao.getInfo(id);
	}
}
