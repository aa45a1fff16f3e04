/*
 * Keeps one verify-user record per exam code and org code. Saving deletes any existing record for
 * that pair and inserts the new one in the same transaction.
 */
package io.briletec.modules.dict.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.dict.dao.DictExamitemVerifyUserServiceDao;
import io.briletec.modules.dict.dto.DictExamitemVerifyUserDTO;
import io.briletec.modules.dict.entity.DictExamitemVerifyUserEntity;
import io.briletec.modules.dict.param.DictExamitemVerifyUserParam;
import io.briletec.modules.dict.service.DictExamitemVerifyUserService;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DictExamitemVerifyUserServiceImpl extends BaseServiceImpl<DictExamitemVerifyUserServiceDao, DictExamitemVerifyUserEntity> implements DictExamitemVerifyUserService {


    @Override
    @Transactional(rollbackFor = Exception.class)
    public void save(DictExamitemVerifyUserDTO dto) {

        // Deleting by exam code and org code first means a repeated save replaces the earlier
        // record instead of adding a second one for the same pair.
        baseDao.delete(new QueryWrapper<DictExamitemVerifyUserEntity>().eq("EXAM_CODE", dto.getExamCode()).eq("ORG_CODE",dto.getOrgCode()));
        DictExamitemVerifyUserEntity entity = ConvertUtils.sourceToTarget(dto, DictExamitemVerifyUserEntity.class);
        // The row is always inserted fresh, so the creation date is reset to the time of each
        // save.
        entity.setCreateDate(new Date());
        insert(entity);
    }

    @Override
    public List<DictExamitemVerifyUserDTO> getList(DictExamitemVerifyUserParam dto) {
        // Only the exam code from the parameter is passed to the query.
        return baseDao.getList(dto.getExamCode());
    }
}
