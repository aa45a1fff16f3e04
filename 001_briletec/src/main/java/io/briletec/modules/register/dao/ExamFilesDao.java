/*
 * MyBatis mapper for exam file records, built on BaseDao<ExamFilesEntity>. It releases and relates
 * PDF and DICOM files and looks files up by exam number, study or series. It also reads patient,
 * modality and device data for building DICOM XML and passes report state changes for an exam.
 * Parameters annotated with @Param are bound to the SQL by those exact labels, so renaming a label
 * breaks the statement even though Java still compiles. Methods that take a Map or a param object
 * bind by map key or property name instead.
 */
package io.briletec.modules.register.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.register.entity.ExamFilesEntity;
import io.briletec.modules.register.param.GetDataExtractPdfFileParam;
import io.briletec.modules.register.param.RelateDcmFilesParam;
import io.briletec.modules.register.vo.CreateDcmXmlDeviceVO;
import io.briletec.modules.register.vo.CreateDcmXmlModalityVO;
import io.briletec.modules.register.vo.CreateDcmXmlPatientVO;
import io.briletec.modules.register.vo.DataExtractFileVO;
import io.briletec.modules.register.vo.DcmSeriesVO;
import io.briletec.modules.register.vo.DcmStudyVO;
import io.briletec.modules.register.vo.ExamFilesVO;
import io.briletec.modules.register.vo.GetExamNoVO;
import io.briletec.modules.register.vo.PatientInfoVO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 检查文件
 */
@Mapper
public interface ExamFilesDao extends BaseDao<ExamFilesEntity> {

    /**
     * PDF files are identified by Integer ids, while relieveDcm takes String ids. Both also record
     * the acting user and a date supplied by the caller.
     */
    void relievePdf(@Param("list")List<Integer> list,@Param("userId")String userId,@Param("userName")String userName, @Param("date")Date date);

    void relieveDcm(@Param("list")List<String> list,@Param("userId")String userId,@Param("userName")String userName, @Param("date")Date date);

    /**
     * The filters come from the caller's map, so the keys put in must match what the query reads.
     */
    List<ExamFilesVO> getRelieveExamFiles(Map<String, Object> params);

    List<ExamFilesVO> getDeviceExamFileByExamNo(@Param("examNo") String examNo);

    PatientInfoVO getDevicePatientInfo(@Param("patientId") String patientId);

    List<GetExamNoVO> getExamNos(@Param("patientId") String patientId,@Param("examDate") String examDate,@Param("orgCode") String orgCode,@Param("deviceId") String deviceId);

    /**
     * All five arguments are reference types and reach the query exactly as given, nulls included.
     */
    List<ExamFilesVO> getExamFileByExamNo(@Param("examNo") String examNo,@Param("fileType") Integer fileType,@Param("fileSource") String fileSource,@Param("isAllFlag") Integer isAllFlag,@Param("formId") String formId);

    void deleteByFormId(@Param("formId") String formId);

    void callExamItemWcbg(@Param("formId") String formId,@Param("examNo") String examNo,@Param("employeeId") String employeeId,
                          @Param("realName") String realName,@Param("deptCode") String deptCode, @Param("orgCode") String orgCode);

    void callExamItemDelForm(@Param("examNo") String examNo);

    void callExamItemShbg(@Param("formId") String formId,@Param("examNo") String examNo,@Param("employeeId") String employeeId,
                          @Param("realName") String realName,@Param("deptCode") String deptCode, @Param("orgCode") String orgCode,@Param("verifyMsg") String verifyMsg,@Param("verifyFlag") Integer verifyFlag);

    void deleteCjFiles(@Param("list") List<Integer> list);

    /**
     * fileStatus is a primitive int, so callers must always pass an explicit status; only recId
     * can be null.
     */
    void uploadCjFiles(@Param("recId") Integer recId,@Param("fileStatus") int fileStatus);

    void cancelUploadCjFiles(@Param("recId") Integer recId,@Param("fileStatus") int fileStatus);

    void callExamItemQxShbg(@Param("formId") String formId, @Param("examNo") String examNo);

    CreateDcmXmlModalityVO getCreateDcmXmlParam(@Param("examNo") String examNo);

    List<DataExtractFileVO> getDataExtractPdfFile(GetDataExtractPdfFileParam query);

    CreateDcmXmlPatientVO getCreateDcmXmlPatientParam(@Param("patientId") String patientId,@Param("orgCode")  String orgCode);

    CreateDcmXmlDeviceVO getCreateDcmXmlDevice(@Param("deviceId")  String deviceId);

    List<DataExtractFileVO> getDataExtractDcmFile(@Param("examNo")  String examNo);

    void relateExamFiles(ExamFilesEntity entity);

    List<DcmStudyVO> getStudyList(@Param("examNo") String examNo);

    List<DcmSeriesVO> getSeriesImage(@Param("studyInstanceUid") String studyInstanceUid);

    List<DcmStudyVO> getRelieveStudyList(Map<String, Object> params);

    void relateDcmFiles(RelateDcmFilesParam param);
}
