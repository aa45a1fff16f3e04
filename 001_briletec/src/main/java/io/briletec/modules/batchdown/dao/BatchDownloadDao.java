/*
 * MyBatis mapper that fetches the exam file rows for the given patient ids, bound to the query as
 * "list".
 */
package io.briletec.modules.batchdown.dao;

import io.briletec.modules.batchdown.vo.PatientExamFilesVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BatchDownloadDao {

    List<PatientExamFilesVO> getDownFileList(@Param("list") List<String> patientIds);
}
