/*
 * MyBatis mapper for SYS_SQL_FILE records through BaseDao, plus one statement that takes SQL text
 * from the caller.
 */
package io.briletec.modules.sqlexecute.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.sqlexecute.entity.SqlExecuteEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SqlExecuteDao extends BaseDao<SqlExecuteEntity> {
	/**
	 * Binds the whole string to the parameter name sql for the mapped statement and returns
	 * nothing.
	 */
	void executeSql(@Param("sql") String sql);
}
