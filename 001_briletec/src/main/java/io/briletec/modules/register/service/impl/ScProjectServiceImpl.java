/*
 * Handles checkup projects: paged and filtered listing, tree building, single-record lookup,
 * create, edit, enable and flag toggles, deletion and spreadsheet import. Records are keyed by
 * ID_KEY. Links to BD templates and sample addresses are kept by other services, keyed by
 * organization code and examine code, so create, update and delete also write or remove those
 * links within the same transaction. Paged reads enrich each project with knowledge names,
 * addresses, templates and verifying users fetched from those services, and deletion first asks
 * the package service whether any package still uses the project.
 */
package io.briletec.modules.register.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import io.briletec.common.exception.RenException;
import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.Result;
import io.briletec.common.utils.TreeUtils;
import io.briletec.modules.bdform.dto.BdTemplateDTO;
import io.briletec.modules.dict.param.DictExamitemVerifyUserParam;
import io.briletec.modules.dict.service.DictExamitemVerifyUserService;
import io.briletec.modules.dict.service.DictItemRealAddressService;
import io.briletec.modules.dict.service.DictStandardKnowService;
import io.briletec.modules.register.dao.ScProjectDao;
import io.briletec.modules.register.dto.ScProjectDTO;
import io.briletec.modules.register.dto.SwitchProjectZsFlagDTO;
import io.briletec.modules.register.entity.ScProjectEntity;
import io.briletec.modules.register.param.ChangeProjectEnabledParam;
import io.briletec.modules.register.param.GetCheckProjectSearchParam;
import io.briletec.modules.register.service.ProjectRelationBDService;
import io.briletec.modules.register.service.ScProjectPackageService;
import io.briletec.modules.register.service.ScProjectService;
import io.briletec.modules.register.vo.ExamStatusVO;
import io.briletec.modules.register.vo.ScProjectTreeDTO;
import io.briletec.modules.sys.dto.SysKnowledgeDTO;
import io.briletec.modules.sys.service.SysSystemConfService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 体检项目
 *
 */
@Service
public class ScProjectServiceImpl extends BaseServiceImpl<ScProjectDao, ScProjectEntity> implements ScProjectService {

	/**
	 * Used only to check package membership before a delete.
	 */
	@Autowired
	private ScProjectPackageService packageService;
	/**
	 * Source of the configurable error message when a delete is refused.
	 */
	@Autowired
	private SysSystemConfService sysSystemConfService;
	@Autowired
	private DictStandardKnowService standardKnowService;
	@Autowired
	private ProjectRelationBDService projectRelationBDService;
	@Autowired
	private DictItemRealAddressService dictItemRealAddressService;
	@Autowired
	private DictExamitemVerifyUserService dictExamitemVerifyUserService;

	@Override
	public PageData<ScProjectDTO> getPage(Map<String, Object> params) {
		//模糊查询
		this.paramsToLike(params, "examineItem", "deptName");

		// Builds the paging from params; the returned page reports this object's total, while the
		// rows come from the custom getList query.
		IPage<ScProjectEntity> page = getPage(params, "", false);
		List<ScProjectEntity> list = baseDao.getList(params);
		// Each row triggers four further service lookups, so a page of 20 rows costs 80 extra
		// calls.
		for(ScProjectEntity entity:list){
			entity.setKnowNames(standardKnowService.getKnowNames(entity.getStandardCode()));
			entity.setExamAddressList(dictItemRealAddressService.getAddressList(entity.getOrgCode(),entity.getExamineCode()));
			entity.setBdTemplateList(projectRelationBDService.getBdTemplateByExamCode(entity.getOrgCode(),entity.getExamineCode()));

			//检验项目审核人
			DictExamitemVerifyUserParam dictExamitemVerifyUserParam=new DictExamitemVerifyUserParam();
			// Verifying users are looked up by examine code only, without the organization code
			// that the other lookups use.
			dictExamitemVerifyUserParam.setExamCode(entity.getExamineCode());
			entity.setVerifyUserList(dictExamitemVerifyUserService.getList(dictExamitemVerifyUserParam));
		}
		return getPageData(list, page.getTotal(), ScProjectDTO.class);
	}

	@Override
	public PageData<ScProjectDTO> getPageByPagId(Map<String, Object> params) {
		IPage<ScProjectEntity> page = getPage(params, "", false);
		// Same paging pattern as getPage, with rows selected by package id and no enrichment.
		List<ScProjectEntity> list = baseDao.getListByPagId(params);
		return getPageData(list, page.getTotal(), ScProjectDTO.class);
	}

	@Override
	public List<ScProjectDTO> getListByPagId(String packageId) {
		// Reuses the DAO query built for paging by wrapping the single package id in a parameter
		// map.
		Map<String,Object> params = new HashMap<>();
		params.put("packageId",packageId);
		List<ScProjectEntity> list = baseDao.getListByPagId(params);
		return ConvertUtils.sourceToTarget(list , ScProjectDTO.class);
	}

	@Override
	public List<ScProjectDTO> getList(Map<String, Object> params) {
		//模糊查询
		this.paramsToLike(params, "examineItem");
		// Overwrites any isEnabled the caller passed, so only enabled projects are listed here;
		// the caller's map is changed in place.
		params.put("isEnabled",1);
		List<ScProjectEntity> list = baseDao.getList(params);

		return ConvertUtils.sourceToTarget(list , ScProjectDTO.class);
	}

	@Override
	public List<ScProjectTreeDTO> getTreeList(String orgCode) {
		List<ScProjectTreeDTO> list = baseDao.getTreeList(orgCode);
		// The DAO returns a flat list, and TreeUtils.build nests it before it is returned.
		return TreeUtils.build(list);
	}

	@Override
	public void changeProjectEnabled(ChangeProjectEnabledParam param) {
		// Only idKey and isEnabled are set, so under the default MyBatis-Plus non-null field
		// strategy the update writes just the enabled flag.
		ScProjectEntity entity = new ScProjectEntity();
		entity.setIdKey(param.getIdKey());
		entity.setIsEnabled(param.getIsEnabled());

		this.update(entity,new QueryWrapper<ScProjectEntity>().eq("ID_KEY",param.getIdKey()));
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public Result updateProject(ScProjectDTO dto) {
		ScProjectEntity entity = ConvertUtils.sourceToTarget(dto,ScProjectEntity.class);
		// The row is matched by ID_KEY, not by a primary-key update.
		baseDao.update(entity,new QueryWrapper<ScProjectEntity>().eq("ID_KEY",dto.getIdKey()));
		// Relation lists are rewritten from the DTO after the row update; all three writes share
		// one transaction, so a failure in either relation service also undoes the row update.
		projectRelationBDService.saveOrUpdate(dto.getOrgCode(),dto.getExamineCode(),dto.getBdTemplateCodeList());
		dictItemRealAddressService.saveOrUpdate(dto.getOrgCode(),dto.getExamineCode(),dto.getExamAddressIdList());
		return new Result();
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public Result saveProject(ScProjectDTO dto) {
		ScProjectEntity entity = ConvertUtils.sourceToTarget(dto,ScProjectEntity.class);
		// A new project's idKey is its examineCode, so for records created here the ID_KEY lookups
		// use the same value as the examine code.
		entity.setIdKey(entity.getExamineCode());
		insert(entity);
		projectRelationBDService.saveOrUpdate(dto.getOrgCode(),dto.getExamineCode(),dto.getBdTemplateCodeList());
		dictItemRealAddressService.saveOrUpdate(dto.getOrgCode(),dto.getExamineCode(),dto.getExamAddressIdList());
		return new Result();
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void deleteProject(String idKey) {
		// When no row has this idKey, the method returns without doing anything.
		ScProjectEntity entity = baseDao.selectOne(new QueryWrapper<ScProjectEntity>().eq("ID_KEY",idKey));
		if(null!=entity){
			// The count comes from package rows with the same organization and examine code; any
			// positive count refuses the delete by throwing, which also rolls back the
			// transaction.
			Integer count = packageService.judgeExist(entity.getOrgCode(),entity.getExamineCode());
			if(count>0){
				throw new RenException(sysSystemConfService.getConfValue("100017","该项目存在套餐中，请先解绑"));
			}else {
				//删除项目
				baseDao.delete(new QueryWrapper<ScProjectEntity>().eq("ID_KEY",idKey));
				//删除项目与BD关联
				projectRelationBDService.deleteRelation(entity.getOrgCode(),entity.getExamineCode());

				//删除项目与采样点关联
				dictItemRealAddressService.deleteRelation(entity.getOrgCode(),entity.getExamineCode());
			}
		}
	}

	@Override
	public ScProjectDTO getInfo(String idKey) {
		// Null when nothing matches; the relation lists are filled only for a record that was
		// found.
		ScProjectDTO dto = baseDao.getInfo(idKey);
		if(null!=dto){
			//体检项目关联的bd列表
			dto.setBdTemplateCodeList(projectRelationBDService.getBdTemplateCodeList(dto.getOrgCode(),dto.getExamineCode()));
			//体检项目关联的采样点列表
			dto.setExamAddressIdList(dictItemRealAddressService.getAddressIdList(dto.getOrgCode(),dto.getExamineCode()));
		}
		return dto;
	}

	@Override
	public void switchZsFlag(SwitchProjectZsFlagDTO dto) {
		ScProjectEntity entity = new ScProjectEntity();
		entity.setIdKey(dto.getIdKey());
		entity.setZsFlag(dto.getZsFlag());
		// Same partial update as changeProjectEnabled, writing only zsFlag.
		baseDao.update(entity,new QueryWrapper<ScProjectEntity>().eq("ID_KEY",dto.getIdKey()));
	}

	@Override
	public Integer getCount(String orgCode, String examineCode) {
		// Counts projects that match both the organization and the examine code; zero means none
		// exists.
		return baseDao.selectCount(new QueryWrapper<ScProjectEntity>()
				.eq("ORG_CODE",orgCode)
				.eq("EXAMINE_CODE",examineCode));
	}

	@Override
	public List<BdTemplateDTO> getRelationBdTemplateList(String orgCode, String examineCode) {

		return projectRelationBDService.getBdTemplateByExamCode(orgCode,examineCode);
	}

	@Override
	public List<SysKnowledgeDTO> getKnowByStandardCode(String standardCode) {

		return standardKnowService.getKnowByStandardCode(standardCode);
	}

	@Override
	public List<ExamStatusVO> getExamItemStatusList() {

		return baseDao.getExamItemStatusList();
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void batchSaveByExcel(List<ScProjectDTO> list) {
		// Each row is upserted by ID_KEY: an existing key is updated, otherwise the row is
		// inserted, and each row costs a count query plus the write. One transaction covers the
		// whole list, so a failure on any row also rolls back every earlier row.
		for (ScProjectDTO scProjectDTO:list){
			int count = baseDao.selectCount(new QueryWrapper<ScProjectEntity>().eq("ID_KEY",scProjectDTO.getIdKey()));
			if(count>0){
				update(ConvertUtils.sourceToTarget(scProjectDTO, ScProjectEntity.class)
						,new QueryWrapper<ScProjectEntity>().eq("ID_KEY",scProjectDTO.getIdKey()));
			}else {
				insert(ConvertUtils.sourceToTarget(scProjectDTO, ScProjectEntity.class));
			}
		}

	}

	@Override
	public List<ScProjectDTO> getCheckProjectList(GetCheckProjectSearchParam param) {
		// 如果存在设备ID，就按设备匹配的检查项目查询
		if(StringUtils.isNotBlank(param.getDeviceId())) {
			// A non-blank deviceId takes precedence: the organization filter is ignored and
			// device-matched items are returned directly.
			return baseDao.getExamItemByDeviceId(param.getDeviceId());
		}
		// Without a device, enabled projects are listed, narrowed to the organization only when
		// orgCode is not blank.
		List<ScProjectEntity> list = baseDao.selectList(new QueryWrapper<ScProjectEntity>()
				.eq("is_Enabled",1)
				.eq(StringUtils.isNotBlank(param.getOrgCode()),"ORG_CODE",param.getOrgCode())
		);

		return ConvertUtils.sourceToTarget(list , ScProjectDTO.class);
	}

	@Override
	public ScProjectDTO getInfoByExamNo(String examNo, String orgCode) {
		// Delegates entirely to the DAO lookup by exam number and organization.
		return baseDao.getInfoByExamNo(examNo,orgCode);
	}
}
