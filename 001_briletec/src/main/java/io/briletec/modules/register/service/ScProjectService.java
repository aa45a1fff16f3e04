/*
 * Declares the service contract for exam projects stored as ScProjectEntity. On top of BaseService
 * it adds list, paged, tree and per-package queries, save, update and delete, enable and flag
 * switches, form-template and knowledge lookups, and bulk Excel import. Save and update return a
 * Result, while delete returns nothing. Several queries take a raw parameter map, so the keys they
 * read are not fixed by these signatures.
 */
package io.briletec.modules.register.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.common.utils.Result;
import io.briletec.modules.bdform.dto.BdTemplateDTO;
import io.briletec.modules.register.dto.ScProjectDTO;
import io.briletec.modules.register.dto.SwitchProjectZsFlagDTO;
import io.briletec.modules.register.entity.ScProjectEntity;
import io.briletec.modules.register.param.ChangeProjectEnabledParam;
import io.briletec.modules.register.param.GetCheckProjectSearchParam;
import io.briletec.modules.register.vo.ExamStatusVO;
import io.briletec.modules.register.vo.ScProjectTreeDTO;
import io.briletec.modules.sys.dto.SysKnowledgeDTO;

import java.util.List;
import java.util.Map;

/**
 * 检查项目
 */
public interface ScProjectService extends BaseService<ScProjectEntity> {
    /**
     * 查询列表
     */
    List<ScProjectDTO> getList(Map<String, Object> params);

    /**
     * 更新
     */
    Result updateProject(ScProjectDTO param);

    /**
     * 保存检查项目
     */
    Result saveProject(ScProjectDTO param);

    /**
     * 删除项目
     */
    void deleteProject(String id);

    /**
     * Loads one project by its String id as a ScProjectDTO.
     */
    ScProjectDTO getInfo(String id);

    /**
     * Paged counterpart of getList: it takes the same kind of parameter map and wraps the results
     * in PageData.
     */
    PageData<ScProjectDTO> getPage(Map<String, Object> params);

    /**
     * 分页获得项目明细
     */
    PageData<ScProjectDTO> getPageByPagId(Map<String, Object> params);

    /**
     * 获得项目明细
     */
    List<ScProjectDTO> getListByPagId(String pagId);

    /**
     * 切换增删标识
     */
    void switchZsFlag(SwitchProjectZsFlagDTO param);

    /**
     * 获取关键字，查询是否存在
     */
    Integer getCount(String name, String code);

    /**
     * 查询检查项目和部位 树形结构
     */
    List<ScProjectTreeDTO> getTreeList(String keyword);

    /**
     * 根据检查项目Id修改启用状态
     */
    void changeProjectEnabled(ChangeProjectEnabledParam param);

    /**
     * 根据检查项目Id查询进关联表单 权限集合
     */
    List<BdTemplateDTO> getRelationBdTemplateList(String id, String key);

    /**
     * 根据知识点标准化code进行查询
     */
    List<SysKnowledgeDTO> getKnowByStandardCode(String value);

    /**
     * 获取检查项目状态
     */
    List<ExamStatusVO> getExamItemStatusList();

    /**
     * 根据excel批量修改检查项目信息和部门关联，部门套餐关联
     */
    void batchSaveByExcel(List<ScProjectDTO> list);

    /**
     * Takes a typed GetCheckProjectSearchParam instead of a map and returns an unpaged list.
     */
    List<ScProjectDTO> getCheckProjectList(GetCheckProjectSearchParam param);

    /**
     * 获取图像处理项目信息
     */
    ScProjectDTO getInfoByExamNo(String examNo, String projectCode);
}
