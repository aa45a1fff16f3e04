/*
 * MyBatis mapper whose methods bind their arguments to SQL by the @Param names. Most queries take
 * a list of patient IDs bound as "list", and getPIdsByIdNumber yields such a list of strings from
 * one ID number. Results are mapped into the module's VO types, plus WxPatientVO from the outside
 * module.
 */
package io.briletec.modules.examdatabrowse.dao;

import io.briletec.modules.examdatabrowse.vo.BrowseExamFilesVO;
import io.briletec.modules.examdatabrowse.vo.BrowseExamItemDataVO;
import io.briletec.modules.examdatabrowse.vo.BrowseShiLiVO;
import io.briletec.modules.examdatabrowse.vo.BrowseYanYaVO;
import io.briletec.modules.examdatabrowse.vo.RegisterDataSourceVO;
import io.briletec.modules.examdatabrowse.vo.RegisterPatientVO;
import io.briletec.modules.examdatabrowse.vo.RegisterRecordVO;
import io.briletec.modules.outside.vo.WxPatientVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ExamDataBrowseDao {

    /**
     * 获取患者详情信息
     */
    RegisterPatientVO getBrowsePatientInfo(@Param("patientId") String patientId, @Param("patientIdNumber") String patientIdNumber);

    /**
     * 获取检查项数据
     */
    List<BrowseExamItemDataVO> getExamItem(@Param("list") List<String> patientIds);

    /**
     * 获取检查文件数据
     */
    List<BrowseExamFilesVO> getExamFiles(@Param("list") List<String> patientIds, @Param("eyeType") String eyeType, @Param("fileType")Integer fileType);

    /**
     * 获取视力数值
     */
    List<BrowseShiLiVO> getShiLi(@Param("list") List<String> patientIds);

    /**
     * 获取眼压数值
     */
    List<BrowseYanYaVO> getYanYa(@Param("list") List<String> patientIds);

    /**
     * 获取数据登记数据
     */
    List<RegisterRecordVO> getRegisterRecord(@Param("list") List<String> patientIds);

    /**
     * 获取数据登记数据源信息
     */
    List<RegisterDataSourceVO> getRegisterDataSource(@Param("list") List<String> patientIds);

    /**
     * Narrows the patients' exams by date, item code and exam number, all passed as strings, and
     * returns only exam numbers.
     */
    List<String> getExamNoList(@Param("list") List<String> patientIds, @Param("examDate") String examDate, @Param("itemCode") String itemCode, @Param("examNo") String examNo);
    /**
     * One ID number may match no, one or several patientId values, so the result is a list.
     */
    List<String> getPIdsByIdNumber(@Param("patientIdNumber") String patientIdNumber);

    /**
     * 微信端根据身份证查询患者
     */
    WxPatientVO getWxPatientInfo(@Param("patientIdNumber") String patientIdNumber);
}
