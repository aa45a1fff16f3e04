/*
 * Stores a checkup package as one row per selected project code, with all rows sharing one idKey
 * that identifies the package. Saving generates a fresh idKey, updating deletes every row of the
 * package and reinserts the current selection, and deleting removes all rows by idKey. Creator
 * fields come from the logged-in user, and the list queries pass the current employee id to the
 * DAO. judgeExist counts rows that reference a project code within an organization, and the
 * project service uses that count to block deleting a project that is still in a package.
 */
package io.briletec.modules.register.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.IDUtils;
import io.briletec.common.utils.Result;
import io.briletec.modules.register.dao.ScProjectPackageDao;
import io.briletec.modules.register.dto.ScProjectPackageDTO;
import io.briletec.modules.register.entity.ScProjectPackageEntity;
import io.briletec.modules.register.service.ScProjectPackageService;
import io.briletec.modules.register.vo.ProjectPackageTreeVO;
import io.briletec.modules.security.user.SecurityUser;
import io.briletec.modules.sys.service.SysSystemConfService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 体检项目套餐
 *
 */
@Service
public class ScProjectPackageServiceImpl extends BaseServiceImpl<ScProjectPackageDao, ScProjectPackageEntity> implements ScProjectPackageService {

	/**
	 * Supplies the configurable message shown when no project is selected.
	 */
	@Autowired
	private SysSystemConfService sysSystemConfService;

	@Override
	@Transactional(rollbackFor = Exception.class)
	public Result savePackage(ScProjectPackageDTO dto) {
		// An empty or null selection is rejected before anything is written; the message is read
		// from system configuration, with the Chinese text as the fallback.
		if(CollUtil.isEmpty(dto.getPrjCodeList())){
			String msg = sysSystemConfService.getConfValue("100016","请选择套餐内容");
			return new Result().error(msg);
		}

		String createId = SecurityUser.getUser().getEmployeeId();
		String createUser = SecurityUser.getUser().getRealName();
		// Generated once, outside the loop, so every row of this package gets the same idKey:
		// selecting three codes yields three rows that share one idKey.
		String idKey = IDUtils.generateStringValue();
		List<ScProjectPackageEntity> list = new ArrayList<>();
		for (String projectId:dto.getPrjCodeList()){
			// Each row is a fresh copy of the DTO's fields and differs from the others only in
			// examineCode.
			ScProjectPackageEntity entity = ConvertUtils.sourceToTarget(dto,ScProjectPackageEntity.class);
			entity.setCreateUser(createUser);
			entity.setCreateId(createId);
			entity.setCreateTime(new Date());
			entity.setIdKey(idKey);
			entity.setExamineCode(projectId);
			list.add(entity);
		}
		if(CollUtil.isNotEmpty(list)){
			// Rows go through insertBatch with a batch size argument of 20.
			insertBatch(list,20);
		}
		return new Result();
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public Result updatePackage(ScProjectPackageDTO dto) {
		if(CollUtil.isEmpty(dto.getPrjCodeList())){
			String msg = sysSystemConfService.getConfValue("100016","请选择套餐内容");
			return new Result().error(msg);
		}

		// The old rows are removed first, and the whole method runs in one transaction, so a
		// failure during reinsertion restores the previous contents.
		baseDao.delete(new QueryWrapper<ScProjectPackageEntity>().eq("ID_KEY",dto.getIdKey()));
		String createId = SecurityUser.getUser().getEmployeeId();
		String createUser = SecurityUser.getUser().getRealName();
		List<ScProjectPackageEntity> list = new ArrayList<>();
		for (String projectId:dto.getPrjCodeList()){
			ScProjectPackageEntity entity = ConvertUtils.sourceToTarget(dto,ScProjectPackageEntity.class);
			entity.setCreateUser(createUser);
			entity.setCreateId(createId);
			// The package keeps its existing idKey, so lookups by that idKey still find it after
			// the rewrite.
			entity.setIdKey(dto.getIdKey());
			entity.setExamineCode(projectId);
			list.add(entity);
		}
		if(CollUtil.isNotEmpty(list)){
			insertBatch(list,20);
		}
		return new Result();
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void deletePackage(String idKey) {
		//删除套餐
		baseDao.delete(new QueryWrapper<ScProjectPackageEntity>().eq("ID_KEY",idKey));
	}

	@Override
	public ScProjectPackageDTO getInfo(String idKey) {
		return baseDao.getInfo(idKey);
	}

	@Override
	public List<ScProjectPackageDTO> getList(String orgCode,Integer packageType) {
		// Results depend on the logged-in employee, whose id is passed to the DAO query.
		return baseDao.getList(orgCode,packageType, SecurityUser.getUser().getEmployeeId());
	}

	@Override
	public Integer judgeExist(String orgCode, String examineCode) {
		// Counts package rows, not packages, so a code that appears in two packages of the same
		// organization gives 2.
		return baseDao.selectCount(new QueryWrapper<ScProjectPackageEntity>()
				.eq("ORG_CODE",orgCode)
				.eq("EXAMINE_CODE",examineCode));
	}

	@Override
	public List<ProjectPackageTreeVO> getListContainProject(String orgCode,Integer packageType) {

		return baseDao.getListContainProject(orgCode,packageType,SecurityUser.getEmployeeId());
	}
}
