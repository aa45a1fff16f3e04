/*
 * MyBatis mapper for exam types; getList takes its filters from a parameter map and returns view
 * objects rather than entities.
 */
package io.briletec.modules.sys.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.sys.entity.SysExamTypeEntity;
import io.briletec.modules.sys.vo.SysExamTypeVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SysExamTypeDao extends BaseDao<SysExamTypeEntity> {
    List<SysExamTypeVO> getList(Map<String, Object> params);
}
