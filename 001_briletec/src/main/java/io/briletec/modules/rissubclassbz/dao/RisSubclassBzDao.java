/*
 * Declares the MyBatis mapper for remark records. On top of BaseDao's entity operations it adds
 * three queries that return DTOs: a filtered list from a parameter map, a list by exam type code
 * from a param object, and a single record by id.
 */
package io.briletec.modules.rissubclassbz.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.rissubclassbz.dto.RisSubclassBzDTO;
import io.briletec.modules.rissubclassbz.entity.RisSubclassBzEntity;
import io.briletec.modules.rissubclassbz.param.GetListParam;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface RisSubclassBzDao extends BaseDao<RisSubclassBzEntity> {
	List<RisSubclassBzDTO> getList(Map<String, Object> params);

	List<RisSubclassBzDTO> getListByExamTypeCode(GetListParam param);

	RisSubclassBzDTO getInfo(@Param("id") String id);
}
