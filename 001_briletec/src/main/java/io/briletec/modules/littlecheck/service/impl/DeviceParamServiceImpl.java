/*
 * Maintains a tree of device parameter rows linked by PID, where each row also stores PIDS, the
 * comma-separated chain of its ancestor ids. save and update reject duplicates on type, parent and
 * both content columns, then recompute PIDS through getPidList before writing. delete relies on
 * PIDS to remove descendants, and getChildrenList turns the flat sorted list into a tree rooted at
 * 0.
 */
package io.briletec.modules.littlecheck.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.exception.RenException;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.TreeUtils;
import io.briletec.modules.littlecheck.dao.DeviceParamDao;
import io.briletec.modules.littlecheck.dto.DeviceParamChildrenDTO;
import io.briletec.modules.littlecheck.dto.DeviceParamDTO;
import io.briletec.modules.littlecheck.entity.DeviceParamEntity;
import io.briletec.modules.littlecheck.service.DeviceParamService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
* 设备参数配置
*/
@Service
public class DeviceParamServiceImpl extends BaseServiceImpl<DeviceParamDao, DeviceParamEntity> implements DeviceParamService {

	@Override
	public void save(DeviceParamDTO dto) {
		// 内容重复验证
		Integer count = baseDao.selectCount(new QueryWrapper<DeviceParamEntity>()
				.eq("PARAM_TYPE", dto.getParamType())
				.eq("PID", dto.getPid())
				.eq("CONTENT", dto.getContent())
				.eq("CONTENT1", dto.getContent1()));
		if(count > 0){
			throw new RenException("内容已存在");
		}

		DeviceParamEntity entity = ConvertUtils.sourceToTarget(dto, DeviceParamEntity.class);
		entity.setPids(getPidList(entity.getPid()));//pid集合

		entity.setCreateDate(new Date());
		insert(entity);
	}

	/**
	 * Runs the same duplicate check as save but excludes the row's own ID, so saving unchanged
	 * content passes.
	 */
	@Override
	public void update(DeviceParamDTO dto) {
		// 内容重复验证
		Integer count = baseDao.selectCount(new QueryWrapper<DeviceParamEntity>()
				.eq("PARAM_TYPE", dto.getParamType())
				.eq("PID", dto.getPid())
				.eq("CONTENT", dto.getContent())
				.eq("CONTENT1", dto.getContent1())
				.ne("ID", dto.getId()));
		if(count > 0){
			throw new RenException("内容已存在");
		}

		DeviceParamEntity entity = ConvertUtils.sourceToTarget(dto, DeviceParamEntity.class);
		entity.setPids(getPidList(entity.getPid()));//pid集合

		// Nulling the create date keeps updateById from overwriting the stored value, because
		// MyBatis-Plus skips null fields under its default update strategy.
		entity.setCreateDate(null);
		updateById(entity);
	}

	@Override
	public DeviceParamDTO getInfo(String id) {
		DeviceParamEntity entity = baseDao.selectById(id);
		return ConvertUtils.sourceToTarget(entity, DeviceParamDTO.class);
	}

	/**
	 * Example: with rows A (pid 0) and B (pid A), getPidList(B) walks B to A to 0 and returns
	 * "A,B", root first and ending with the given parent. An id missing from the table stops the
	 * walk and is kept alone.
	 */
	private String getPidList(String pid){
		if ("0".equals(pid)){
			return "0";
		}

		// 获取所有节点
		List<DeviceParamEntity> deptList = baseDao.selectList(new QueryWrapper<>());

		// pid关系链
		Map<String,DeviceParamEntity> map = new HashMap<>(deptList.size());
		for(DeviceParamEntity entity: deptList){
			map.put(entity.getId(), entity);
		}

		// 递归拼接pid
		List<String> pidList = new ArrayList<>();
		getPidTree(pid,map, pidList);

		return StringUtils.join(pidList,",");
	}

	private void getPidTree(String pid, Map<String,DeviceParamEntity> map, List<String> pidList){
		if ("0".equals(pid)){
			return ;
		}

		DeviceParamEntity parent = map.get(pid);
		if (parent != null) {
			getPidTree(parent.getPid(), map, pidList);
		}
		pidList.add(pid);
	}

	@Override
	public List<DeviceParamDTO> getListByPid(String pid,Integer isOpen,String category) {
		QueryWrapper<DeviceParamEntity> wp = new QueryWrapper<DeviceParamEntity>()
				.eq(null != isOpen, "IS_OPEN", isOpen)
				.eq(StringUtils.isNotBlank(category),"CATEGORY",category)
				.eq("PID", pid).orderByAsc("SORT_INDEX");
		List<DeviceParamEntity> list = baseDao.selectList(wp);
		return ConvertUtils.sourceToTarget(list, DeviceParamDTO.class);
	}

	/**
	 * For each id, deletes the row and every row whose PIDS contains that id as a substring; the
	 * transaction rolls all deletes back if any of them fails.
	 */
	@Transactional(rollbackFor = Exception.class)
	@Override
	public void delete(String[] ids) {
		for(String id:ids){
			//1.删除自己
			baseDao.delete(new QueryWrapper<DeviceParamEntity>().eq("ID",id));

			//2.删除孩子
			baseDao.delete(new QueryWrapper<DeviceParamEntity>().like("PIDS","%"+id+"%"));
		}

	}

	@Transactional(rollbackFor = Exception.class)
	@Override
	public void updateOpen(String id, Integer isOpen) {
		// Only id and isOpen are set, so updateById changes just the open flag when null fields
		// are skipped.
		DeviceParamEntity entity = new DeviceParamEntity();
		entity.setId(id);
		entity.setIsOpen(isOpen);
		updateById(entity);
	}

	@Override
	public List<DeviceParamChildrenDTO> getChildrenList(Integer isOpen,String category) {
		List<DeviceParamEntity> list = baseDao.selectList(new QueryWrapper<DeviceParamEntity>()
				.eq(null != isOpen, "IS_OPEN", isOpen)
				.eq(StringUtils.isNotBlank(category),"CATEGORY",category)
				.orderByAsc("SORT_INDEX"));
		return TreeUtils.build(ConvertUtils.sourceToTarget(list, DeviceParamChildrenDTO.class),"0");
	}
}
