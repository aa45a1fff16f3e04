/*
 * MyBatis mapper for the exam-data import feature. It reads one patient's exam results from a view
 * named by the caller, loads the key configuration rows and lists the import entities. The @Param
 * names are the names the mapped SQL binds to.
 */
package io.briletec.modules.examdataimport.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.examdataimport.entity.ExamDataImportEntity;
import io.briletec.modules.examdataimport.vo.KeyConfVO;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ExamDataImportDao extends BaseDao<ExamDataImportEntity> {


	//根据患者id和视图名称，查出检查结果
	List<LinkedHashMap<String,String>> selectExamData(@Param("patientId") String patientId,@Param("selectViewName")String selectViewName);


    /**
     * Takes no filter and returns every configured key as a KeyConfVO.
     */
    List<KeyConfVO> selectKeyConf();


    /**
     * The Map return type expects a single row keyed by column. The flag and today values go to
     * the SQL as named parameters.
     */
    Map<String, String> getImportData(@Param("selectViewName")String selectViewName, @Param("patientId")String patientId, @Param("flag")Integer flag, @Param("today")String today);

    /**
     * 获取对象列表
     */
    List<ExamDataImportEntity> getList();
}
