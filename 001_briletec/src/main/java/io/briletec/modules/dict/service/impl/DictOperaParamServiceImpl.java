/*
 * Reads operation parameters of one type, always sorted by sort_index, either as a page or as a
 * full list. Both paths build the same type filter. Operation names come from a separate DAO
 * query.
 */
package io.briletec.modules.dict.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.dict.dao.DictOperaParamDao;
import io.briletec.modules.dict.dto.DictOperaParamDTO;
import io.briletec.modules.dict.entity.DictOperaParamEntity;
import io.briletec.modules.dict.service.DictOperaParamService;
import io.briletec.modules.outside.vo.OperaReturnVO;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 操作参数维护
 */
@Service
public class DictOperaParamServiceImpl extends BaseServiceImpl<DictOperaParamDao, DictOperaParamEntity> implements DictOperaParamService {

	@Override
	public PageData<DictOperaParamDTO> page(Map<String, Object> param) {

		// The page request gets no sort column. Ordering comes only from the wrapper's sort_index.
		IPage<DictOperaParamEntity> page = baseDao.selectPage(getPage(param,"",false), getWrapper(param));

		return getPageData(page, DictOperaParamDTO.class);
	}

	private QueryWrapper<DictOperaParamEntity> getWrapper(Map<String, Object> param){
		// The map must hold type as an Integer; a String here throws ClassCastException.
		Integer type = (Integer)param.get("type");

		QueryWrapper<DictOperaParamEntity> wrapper = new QueryWrapper<>();
		wrapper.orderByAsc("sort_index");
		wrapper.eq("type", type);

		return wrapper;
	}

	@Override
	public List<DictOperaParamDTO> getList(Integer type) {
		QueryWrapper<DictOperaParamEntity> wrapper = new QueryWrapper<>();
		// Same filter and order as the paged query, but with no paging.
		wrapper.eq("type", type).orderByAsc("sort_index");
		List<DictOperaParamEntity> list = baseDao.selectList(wrapper);
		return ConvertUtils.sourceToTarget(list,DictOperaParamDTO.class);
	}

	@Override
	public List<OperaReturnVO> getOperaNameList() {
		return baseDao.getOperaNameList();
	}
}
