/*
 * MyBatis mapper that links examination codes to Bd templates within an organization. One query
 * returns full BdTemplateDTO rows and the other returns only template codes, and both filter by
 * the same orgCode and examineCode pair.
 */
package io.briletec.modules.register.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.bdform.dto.BdTemplateDTO;
import io.briletec.modules.register.entity.ProjectRelationBDEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ProjectRelationBDDao extends BaseDao<ProjectRelationBDEntity> {

    List<BdTemplateDTO> getBdTemplateByExamCode(@Param("orgCode") String orgCode,@Param("examineCode") String examineCode);

    List<String> getBdTemplateCodeList(@Param("orgCode") String orgCode,@Param("examineCode") String examineCode);
}
