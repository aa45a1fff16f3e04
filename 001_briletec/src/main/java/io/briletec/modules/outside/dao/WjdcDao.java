/*
 * MyBatis mapper whose one method hands over a whole SQL string, bound as sqlString.
 */
package io.briletec.modules.outside.dao;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface WjdcDao {



    void insertWjdc(@Param("sqlString") String sqlString);

}
