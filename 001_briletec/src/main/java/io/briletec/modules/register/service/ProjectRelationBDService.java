package io.briletec.modules.register.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.bdform.dto.BdTemplateDTO;
import io.briletec.modules.register.entity.ProjectRelationBDEntity;

import java.util.List;

/**
 * 检查项目关联表单字段
 */
public interface ProjectRelationBDService extends BaseService<ProjectRelationBDEntity> {
    /**
     * 保存
     */
    void saveOrUpdate(String projectCode, String bdTemplateCode, List<String> itemCodeArray);

    /**
     * 根据检查项目和部门删除对应关系
     */
    void deleteRelation(String bdTemplateCode, String departmentCode);

    /**
     * 根据检查项目ID查询进关联表单 权限集合
     */
    List<BdTemplateDTO> getBdTemplateByExamCode(String examCode, String orgCode);

    /**
     * 根据检查项目ID查询进关联表单 返回部门code集合
     */
    List<String> getBdTemplateCodeList(String bdTemplateCode, String orgCode);
}
