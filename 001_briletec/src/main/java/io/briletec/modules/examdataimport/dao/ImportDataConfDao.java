/*
 * MyBatis mapper for the field-note configuration table. It adds a filtered list query and a
 * lookup of available view names to the inherited base operations.
 */
package io.briletec.modules.examdataimport.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.examdataimport.entity.ImportDataConfEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ImportDataConfDao extends BaseDao<ImportDataConfEntity> {


	/**
	 * 获取confList
	 */
	List<ImportDataConfEntity> getList(Map<String, Object> params);

	/**
	 * 获取视图名
	 */
	List<String> getAllView();
}
