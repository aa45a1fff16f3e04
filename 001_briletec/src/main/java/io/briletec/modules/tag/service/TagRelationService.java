/*
 * Manages links between tags and three kinds of records: patients, exam items keyed by risNo and
 * examNo, and exam files keyed by recId. Each save method reads the record's stored tag IDs,
 * merges them with the requested ones in a set, deletes every existing link for the record and
 * inserts one new row per tag with a fresh generated ID, so a save only adds tags. Reads and
 * single deletions pass straight to TagRelationDao, and the delete-by-tag methods let
 * DictTagServiceImpl clear a tag's links before it removes the tag.
 */
package io.briletec.modules.tag.service;

import cn.hutool.core.collection.CollUtil;

import io.briletec.common.utils.IDUtils;
import io.briletec.modules.tag.dao.TagRelationDao;
import io.briletec.modules.tag.dto.SaveExamFileTagDTO;
import io.briletec.modules.tag.dto.SaveExamItemTagDTO;
import io.briletec.modules.tag.dto.SavePatientTagDTO;
import io.briletec.modules.tag.entity.ExamFilesTagEntity;
import io.briletec.modules.tag.entity.ExamItemTagEntity;
import io.briletec.modules.tag.entity.PatientTagEntity;
import io.briletec.modules.tag.param.DeleteTagRelationParam;
import io.briletec.modules.tag.vo.TagRelationVO;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TagRelationService {

    @Autowired
    private TagRelationDao tagRelationDao;

    /**
     * 保存患者的标签
     *
     * @param dto 参数
     */
    @Transactional(rollbackFor = Exception.class)
    public void savePatientTag(SavePatientTagDTO dto) {
        // Stored tags must be read before the delete below, because that delete removes the rows
        // this list comes from; for example, stored {A, B} plus requested {B, C} ends as three
        // rows: A, B and C.
        List<String> dbTags = tagRelationDao.getPatientTagIds(dto.getPatientId());
        // 最终需要保存的标签
        Set<String> stringSet = new HashSet<>();
        if (CollUtil.isNotEmpty(dto.getTagIds())) {
            stringSet.addAll(dto.getTagIds());
        }
        if (CollUtil.isNotEmpty(dbTags)) {
            stringSet.addAll(dbTags);
        }
        // 清除这个患者原先所有标签
        tagRelationDao.deletePatientTag(dto.getPatientId());
        // A null or empty tagIds with no stored tags leaves the patient with no links after the
        // delete.
        if (CollUtil.isNotEmpty(stringSet)) {
            for (String tagId : stringSet) {
                PatientTagEntity patientTagEntity = new PatientTagEntity();
                // Every inserted row, including a re-saved old tag, gets a newly generated ID, so
                // relation IDs from an earlier getPatientTagList no longer match after a save.
                patientTagEntity.setId(IDUtils.generateStringValue());
                patientTagEntity.setPatientId(dto.getPatientId());
                patientTagEntity.setTagId(tagId);
                tagRelationDao.savePatientTag(patientTagEntity);
            }
        }
    }

    public List<TagRelationVO> getPatientTagList(String patientId) {
        return tagRelationDao.getPatientTagList(patientId);
    }

    /**
     * Removes a single relation row chosen by the param; unlike deleteExamItemTag, the whole param
     * object goes to the DAO.
     */
    public void deletePatientTagById(DeleteTagRelationParam param) {
        tagRelationDao.deletePatientTagById(param);
    }

    /**
     * 根据标签ID删除其所属患者的关联关系
     *
     * @param tagId tagId
     */
    public void deletePatientTagByTagId(String tagId) {
        tagRelationDao.deletePatientTagByTagId(tagId);
    }

    /**
     * 根据标签ID删除检查项目关联关系
     *
     * @param tagId tagId
     */
    public void deleteExamItemTagByTagId(String tagId) {
        tagRelationDao.deleteExamItemTagByTagId(tagId);
    }

    /**
     * 根据标签ID删除检查影像关联关系
     *
     * @param tagId tagId
     */
    public void deleteImageTagByTagId(String tagId) {
        tagRelationDao.deleteImageTagByTagId(tagId);
    }

    /**
     * Same merge, delete and reinsert as savePatientTag, but a record is identified by the pair
     * risNo and examNo, and both are copied into each new row; rollbackFor Exception also rolls
     * back on checked exceptions, so a failed insert restores the deleted links.
     */
    @Transactional(rollbackFor = Exception.class)
    public void saveExamItemTag(SaveExamItemTagDTO dto) {
        List<String> dbTags = tagRelationDao.getExamItemTagIds(dto.getRisNo(), dto.getExamNo());
        // 最终需要保存的标签
        Set<String> stringSet = new HashSet<>();
        if (CollUtil.isNotEmpty(dto.getTagIds())) {
            stringSet.addAll(dto.getTagIds());
        }
        if (CollUtil.isNotEmpty(dbTags)) {
            stringSet.addAll(dbTags);
        }
        // 清除这个检查项目原先所有标签
        tagRelationDao.deleteExamItemTag(dto.getRisNo(), dto.getExamNo());
        if (CollUtil.isNotEmpty(stringSet)) {
            for (String tagId : stringSet) {
                ExamItemTagEntity examItemTagEntity = new ExamItemTagEntity();
                examItemTagEntity.setId(IDUtils.generateStringValue());
                examItemTagEntity.setRisNo(dto.getRisNo());
                examItemTagEntity.setExamNo(dto.getExamNo());
                examItemTagEntity.setTagId(tagId);
                tagRelationDao.saveExamItemTag(examItemTagEntity);
            }
        }
    }

    /**
     * Only the param's id is used.
     */
    public void deleteExamItemTag(DeleteTagRelationParam param) {
        tagRelationDao.deleteExamItemTagById(param.getId());
    }

    public List<TagRelationVO> getExamItemTagList(String risNo, String examNo) {
        return tagRelationDao.getExamItemTagList(risNo, examNo);
    }

    /**
     * Merges and reinserts in the same way for one file identified by recId.
     */
    public void saveExamFilesTag(SaveExamFileTagDTO dto) {
        List<String> dbTags = tagRelationDao.getExamFilesTagIds(dto.getRecId());
        // 最终需要保存的标签
        Set<String> stringSet = new HashSet<>();
        if (CollUtil.isNotEmpty(dto.getTagIds())) {
            stringSet.addAll(dto.getTagIds());
        }
        if (CollUtil.isNotEmpty(dbTags)) {
            stringSet.addAll(dbTags);
        }
        // 清除这张影像原先所有标签
        tagRelationDao.deleteExamFilesTagByRecId(dto.getRecId());
        if (CollUtil.isNotEmpty(stringSet)) {
            for (String tagId : stringSet) {
                ExamFilesTagEntity examFilesTagEntity = new ExamFilesTagEntity();
                examFilesTagEntity.setId(IDUtils.generateStringValue());
                examFilesTagEntity.setTagId(tagId);
                examFilesTagEntity.setRecId(dto.getRecId());
                tagRelationDao.saveExamFilesTag(examFilesTagEntity);
            }
        }
    }

    public void deleteExamFilesTag(String id) {
        tagRelationDao.deleteExamFilesTagById(id);
    }

    public List<TagRelationVO> getExamFilesTagList(String recId) {
        return tagRelationDao.getExamFilesTagList(recId);
    }
}
