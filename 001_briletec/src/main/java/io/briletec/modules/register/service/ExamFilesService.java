/*
 * Declares the service contract for exam file records stored as ExamFilesEntity, on top of the
 * CRUD that BaseService supplies. It covers uploading PDF, dcm, cytology and video files, binding
 * and unbinding uploaded files to exams, listing them per exam or per page, deletion, report
 * verification and data-extraction queries. The dcm upload takes a validated UploadDcmParam, while
 * uploadSecondFiles receives the same kind of fields as plain strings. Only the dcm upload, the
 * video pause and the large cytology upload declare IOException, so callers of those three must
 * handle it.
 */
package io.briletec.modules.register.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.register.dto.PauseUploadCjFilesDTO;
import io.briletec.modules.register.dto.PauseUploadVideoFilesDTO;
import io.briletec.modules.register.dto.SaveExamFilesDTO;
import io.briletec.modules.register.dto.UploadCjFilesDTO;
import io.briletec.modules.register.entity.ExamFilesEntity;
import io.briletec.modules.register.param.GetCreateDcmXmlParam;
import io.briletec.modules.register.param.GetDataExtractPdfFileParam;
import io.briletec.modules.register.param.GetDevicePatientParam;
import io.briletec.modules.register.param.GetExamFileByExamNoPage;
import io.briletec.modules.register.param.GetExamNoParam;
import io.briletec.modules.register.param.RelateDcmFilesParam;
import io.briletec.modules.register.param.RelateExamFilesParam;
import io.briletec.modules.register.param.RelieveDcmParam;
import io.briletec.modules.register.param.RelieveParam;
import io.briletec.modules.register.param.UploadDcmParam;
import io.briletec.modules.register.vo.DataExtractFileVO;
import io.briletec.modules.register.vo.DcmStudyVO;
import io.briletec.modules.register.vo.ExamFilesVO;
import io.briletec.modules.register.vo.GetExamNoVO;
import io.briletec.modules.register.vo.PatientInfoVO;
import io.briletec.modules.register.vo.ReturnCreateXmlVO;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * 检查上传文件记录
 */
public interface ExamFilesService extends BaseService<ExamFilesEntity> {
    /**
     * 保存pdf文件
     */
    void uploadPdfExamFiles(SaveExamFilesDTO param);

    /**
     * 解除关联
     */
    void relieve(RelieveParam param);

    // 获取已上传绑定检查文件列表
    List<ExamFilesVO> getRelieveExamFiles(Map<String, Object> params);

    /**
     * 关联文件
     */
    void relateExamFiles(RelateExamFilesParam param);

    /**
     * 获取已上传未绑定的检查文件
     */
    List<ExamFilesVO> getDeviceExamFileByExamNo(String examNo);

    /**
     * 获取检查文件列表
     * @param param 分页参数
     */
    PageData<List<List<ExamFilesVO>>> getExamFileByExamNo(GetExamFileByExamNoPage param);

    /**
     * Returns the patient data that a device request resolves to, as a single PatientInfoVO rather
     * than a list.
     */
    PatientInfoVO getDevicePatientInfo(GetDevicePatientParam param);

    /**
     * 保存dcm文件
     */
    void uploadDcmExamFiles(UploadDcmParam param) throws IOException;

    /**
     * 预登记
     */
    GetExamNoVO getExamNo(GetExamNoParam param);

    /**
     * 删除检查文件
     * @param examId 检查Id
     */
    void deleteExamFiles(Integer examId);

    /**
     * Counterpart of uploadCjFiles that takes a PauseUploadCjFilesDTO. Unlike that method it
     * returns nothing, and unlike pauseUploadCjMulti it declares no IOException.
     */
    void pauseUploadCjFiles(PauseUploadCjFilesDTO param);

    /**
     * 上传细胞学文件
     * @param param 参数
     */
    List<String> uploadCjFiles(UploadCjFilesDTO param);

    /**
     * 上传细胞学文件，如果已存在及取消上传
     */
    void cancelUploadCjFiles(UploadCjFilesDTO uploadCjFilesDTO);

    void uploadSecondFiles(String examNo, String deviceId, String orgCode, String deptCode, String fileCreateTime, String patientId, String zipFile, Integer saveType);

    /**
     * state is a primitive int, so callers cannot pass null for it, while examNo and projectCode
     * are object references.
     */
    void deleteByFormId(String examNo, String projectCode, int state);

    /**
     * accessionno and removeWrongNumber are Integer and may be null at this boundary, while
     * currentTime is passed as a String rather than a date type.
     */
    void verifyReport(Integer accessionno, Integer removeWrongNumber, String resultString, String dynamicInformation, String currentTime, String astNo);

    void deleteCjFiles(UploadCjFilesDTO uploadCjFilesParam);

    /**
     * 撤销审核
     * @param formId bdsys_id
     */
    void cancelVerifyForm(String formId);
    /**
     * 暂停视频流
     */
    void pauseUploadVideoFiles(PauseUploadVideoFilesDTO param) throws IOException;

    /**
     * 细胞学发送大文件
     */
    void pauseUploadCjMulti(MultipartFile file, String accessionNo, String projectCodeArray, String projectName) throws IOException;

    /**
     * 获取生成dcmXml信息
     */
    ReturnCreateXmlVO getCreateDcmXml(GetCreateDcmXmlParam param);

    /**
     * 获取单次、多次pdf信息
     */
    List<DataExtractFileVO> getDataExtractPdfFile(GetDataExtractPdfFileParam param);

    /**
     * 获取dcmFile信息,返回dcmStudyList
     */
    List<List<DataExtractFileVO>> getDataExtractDcmFile(GetDataExtractPdfFileParam param);

    /**
     * 获取检查文件列表 有权限
     *
     * @param examNo 检查号
     */
    List<DcmStudyVO> getDeviceDcmExamFileByExamNo(String examNo);

    /**
     * 获取已上传绑定检查文件列表 有权限
     *
     * @param params 分页参数
     */
    List<DcmStudyVO> getRelieveDcmExamFileByExamNo(Map<String, Object> params);

    /**
     * 解除绑定 有权限
     *
     * @param param 参数
     */
    void relieveDcm(RelieveDcmParam param);

    /**
     * 关联文件
     *
     * @param param 参数
     */
    void relateDcmFiles(RelateDcmFilesParam param);
}
