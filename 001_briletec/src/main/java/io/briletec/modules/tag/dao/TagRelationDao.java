package io.briletec.modules.tag.dao;

import io.briletec.modules.tag.entity.ExamFilesTagEntity;
import io.briletec.modules.tag.entity.ExamItemTagEntity;
import io.briletec.modules.tag.entity.PatientTagEntity;
import io.briletec.modules.tag.param.DeleteTagRelationParam;
import io.briletec.modules.tag.vo.TagRelationVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 标签关联关系 Mapper 接口
 * </p>
 */
@Mapper
public interface TagRelationDao {

    /**
     * 根据患者ID删除标签关联
     * @param patientId 患者ID
     */
    void deletePatientTag(@Param("patientId")String patientId);

    /**
     * 给患者打标签
     * @param patientTag
     */
    void savePatientTag(PatientTagEntity patientTag);

    /**
     * 获取患者标签列表
     * @param patientId 患者ID
     * @return
     */
    List<TagRelationVO> getPatientTagList(@Param("patientId")String patientId);

    /**
     * 根据ID删除患者标签关联关系
     * @param param
     */
    void deletePatientTagById(DeleteTagRelationParam param);

    /**
     * 删除患者标签关联关系
     * @param tagId
     */
    void deletePatientTagByTagId(@Param("tagId")String tagId);

    /**
     * 删除检查项标签关联关系
     * @param tagId
     */
    void deleteExamItemTagByTagId(@Param("tagId")String tagId);

    /**
     * 删除检查文件标签关联关系
     * @param tagId
     */
    void deleteImageTagByTagId(@Param("tagId")String tagId);

    /**
     * 根据检查项删除标签关联关系
     * @param risNo
     * @param examNo
     */
    void deleteExamItemTag(@Param("risNo")String risNo,@Param("examNo")String examNo);

    /**
     * 根据ID删除检查项标签
     * @param id
     */
    void deleteExamItemTagById(@Param("id")String id);

    /**
     * 给检查项打标签
     * @param examItemTagBO
     */
    void saveExamItemTag(ExamItemTagEntity examItemTagBO);

    /**
     * 获取检查项标签列表
     * @param risNo
     * @param examNo
     * @return
     */
    List<TagRelationVO> getExamItemTagList(@Param("risNo")String risNo,@Param("examNo")String examNo);

    /**
     * 根据检查文件ID删除标签关联关系
     * @param recId
     */
    void deleteExamFilesTagByRecId(@Param("recId")String recId);

    /**
     * 给影像打标签
     * @param examFilesTagBO
     */
    void saveExamFilesTag(ExamFilesTagEntity examFilesTagBO);

    /**
     * 根据ID删除影像标签
     * @param id
     */
    void deleteExamFilesTagById(@Param("id")String id);

    /**
     * 获取影像标签
     * @param recId 检查文件ID
     * @return
     */
    List<TagRelationVO> getExamFilesTagList(@Param("recId")String recId);

    /**
     * 获取患者的标签ID列表
     * @param patientId
     * @return
     */
    List<String> getPatientTagIds(@Param("patientId")String patientId);

    /**
     * 获取检查文件的标签ID列表
     * @param recId
     * @return
     */
    List<String> getExamFilesTagIds(@Param("recId")String recId);

    /**
     * 获取检查项的标签ID列表
     * @param risNo
     * @param examNo
     * @return
     */
    List<String> getExamItemTagIds(@Param("risNo")String risNo, @Param("examNo")String examNo);

}
