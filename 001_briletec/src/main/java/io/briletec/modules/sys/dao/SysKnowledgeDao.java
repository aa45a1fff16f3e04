/*
 * MyBatis mapper for knowledge entries; getKnowPage takes a parameter map and returns DTOs rather
 * than entities.
 */
package io.briletec.modules.sys.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.sys.dto.SysKnowledgeDTO;
import io.briletec.modules.sys.entity.SysKnowledgeEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SysKnowledgeDao extends BaseDao<SysKnowledgeEntity> {
    List<SysKnowledgeDTO> getKnowPage(Map<String, Object> param);
}
