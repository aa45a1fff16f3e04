/*
 * Declares two MyBatis mapper calls keyed by database user and table name; each @Param name is how
 * the mapped statement refers to that argument.
 */
package io.briletec.modules.dataextract.dao;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DataExtractDao {

    public void callDataExtractProc(@Param("dbUser") String dbUser, @Param("tableName") String tableName, @Param("data") String data);

    public Map<String, Object> getExtractData(@Param("dbUser") String dbUser, @Param("tableName") String tableName, @Param("eyeType") Integer eyeType, @Param("fileSourcePath") String fileSourcePath);

}
