/*
 * Maintains operation sort definitions, of which at most one is marked default. save and update
 * each clear IS_DEFAULT on every row before writing an entity flagged as default. The clear and
 * the write share one transaction, so a failed write also undoes the clear. The page query applies
 * no filter and sorts ascending by sort_index.
 */
package io.briletec.modules.dict.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.dict.dao.DictOperaSortDao;
import io.briletec.modules.dict.dto.DictOperaSortDTO;
import io.briletec.modules.dict.entity.DictOperaSortEntity;
import io.briletec.modules.dict.service.DictOperaSortService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 操作排序维护
 */
@Service
public class DictOperaSortServiceImpl extends BaseServiceImpl<DictOperaSortDao, DictOperaSortEntity> implements DictOperaSortService {

	@Override
	public List<DictOperaSortDTO> getList() {
		QueryWrapper<DictOperaSortEntity> wrapper = new QueryWrapper<>();
		// Returns every sort definition, with no filter.
		wrapper.orderByAsc("sort_index");
		List<DictOperaSortEntity> list = baseDao.selectList(wrapper);
		return ConvertUtils.sourceToTarget(list,DictOperaSortDTO.class);
	}

	@Override
	public PageData<DictOperaSortDTO> page(Map<String, Object> param) {

		// Pages all rows sorted ascending by sort_index, since the wrapper adds no condition.
		IPage<DictOperaSortEntity> page = baseDao.selectPage(getPage(param,"sort_index",true), getWrapper(param));

		return getPageData(page, DictOperaSortDTO.class);
	}

	private QueryWrapper<DictOperaSortEntity> getWrapper(Map<String, Object> param){
		QueryWrapper<DictOperaSortEntity> wrapper = new QueryWrapper<>();
		return wrapper;
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void save(DictOperaSortEntity entity) {
		// 1、设为默认排序，与其余默认排序互斥，取消其余默认排序
		if (entity.getIsDefault() == 1) {
			DictOperaSortEntity updateEntity = new DictOperaSortEntity();
			updateEntity.setIsDefault(0);
			// The empty wrapper makes this update hit every row, and only IS_DEFAULT is set on the
			// template entity.
			this.update(updateEntity, new QueryWrapper<>());
		}
		// 2、新增
		this.insert(entity);
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void update(DictOperaSortEntity entity) {
		// 1、设为默认排序，与其余默认排序互斥，取消其余默认排序
		if (entity.getIsDefault() == 1) {
			DictOperaSortEntity updateEntity = new DictOperaSortEntity();
			updateEntity.setIsDefault(0);
			// This clear also resets the row being edited. The updateById that follows sets it
			// back to the requested value.
			this.update(updateEntity, new QueryWrapper<>());
		}
		// 2、修改
		this.updateById(entity);
	}

}
