/*
 * Service contract for the exam-data import feature, on top of the shared BaseService operations.
 */
package io.briletec.modules.examdataimport.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.examdataimport.entity.ExamDataImportEntity;
import io.briletec.modules.examdataimport.vo.ImportDataListVO;

import java.util.List;
import java.util.Map;

public interface ExamDataImportService extends BaseService<ExamDataImportEntity> {


    /**
     * 获取对象列表
     */
    List<ExamDataImportEntity> getList();


    /**
     * All three arguments arrive here as strings, while getImportData takes flag as an Integer.
     */
    ImportDataListVO getExamData(String patientId, String flag, String examinationState);

    /**
     * The argument order differs from the DAO method, which takes patientId second and today in
     * place of examinationState.
     */
    Map<String, String> getImportData(String selectViewName,Integer flag,String patientId,String examinationState);

}
