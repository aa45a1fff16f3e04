/*
 * Keeps the link rows between an exam code and a set of template codes within an org, and reads
 * them back through the DAO. saveOrUpdate replaces the whole set: it first deletes every row for
 * the exam code and org, then inserts one row per given code, so no old links survive.
 * deleteRelation uses the same match, and the two read methods pass straight through to DAO
 * queries.
 */
package io.briletec.modules.register.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.modules.bdform.dto.BdTemplateDTO;
import io.briletec.modules.register.dao.ProjectRelationBDDao;
import io.briletec.modules.register.entity.ProjectRelationBDEntity;
import io.briletec.modules.register.service.ProjectRelationBDService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ProjectRelationBDServiceImpl extends BaseServiceImpl<ProjectRelationBDDao, ProjectRelationBDEntity> implements ProjectRelationBDService {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveOrUpdate(String orgCode, String examCode, List<String> bdCode) {
        // The delete matches the exam code within this org, as the reads do.
        baseDao.delete(new QueryWrapper<ProjectRelationBDEntity>().eq("EXAM_CODE", examCode).apply("ORG_CODE <=> {0}", orgCode));

        // A null or empty code list leaves the exam with no links, because the delete above has
        // already run. Duplicate codes in the list produce duplicate rows.
        if (CollUtil.isNotEmpty(bdCode)) {
            for (String code : bdCode) {
                ProjectRelationBDEntity entity = new ProjectRelationBDEntity();
                entity.setBdTemplateCode(code);
                entity.setExamCode(examCode);
                entity.setOrgCode(orgCode);
                insert(entity);
            }
        }
    }

    @Override
    public void deleteRelation(String orgCode, String examineCode) {
        // ORG_CODE <=> is MySQL's null-safe equality, so a null orgCode removes rows whose org
        // code is null rather than matching nothing.
        baseDao.delete(new QueryWrapper<ProjectRelationBDEntity>().eq("EXAM_CODE", examineCode).apply("ORG_CODE <=> {0}", orgCode));
    }

    @Override
    public List<BdTemplateDTO> getBdTemplateByExamCode(String orgCode, String examineCode) {
        return baseDao.getBdTemplateByExamCode(orgCode, examineCode);
    }

    @Override
    public List<String> getBdTemplateCodeList(String orgCode, String examineCode) {
        return baseDao.getBdTemplateCodeList(orgCode, examineCode);
    }
}
