/*
 * Keeps the attachment rows of a form. saveOrUpdate replaces them wholesale: it deletes every row
 * with the request's form id, then inserts one row per file in the request; deleteByFormId only
 * does the delete.
 */
package io.briletec.modules.bdform.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.modules.bdform.dao.BdFormFileDao;
import io.briletec.modules.bdform.dto.DbFormFileDTO;
import io.briletec.modules.bdform.entity.BdFormFileEntity;
import io.briletec.modules.bdform.param.SaveBdFileParam;
import io.briletec.modules.bdform.service.BdFormFileService;

import java.util.Date;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 报告附件表
 *
 */
@Service
public class BdFormFileServiceImpl extends BaseServiceImpl<BdFormFileDao, BdFormFileEntity> implements BdFormFileService {


    /**
     * One transaction rolled back on any exception, so a failed insert also undoes the delete and
     * the old list remains.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void saveOrUpdate(SaveBdFileParam dto) {

        baseDao.delete(new QueryWrapper<BdFormFileEntity>()
                .eq("FORM_ID", dto.getFormId()));

        // An empty list leaves the form with no attachments; a null list throws and rolls back the
        // delete.
        for (DbFormFileDTO dbFormFileDTO : dto.getFileList()
        ) {
            BdFormFileEntity bdFormFileEntity = new BdFormFileEntity();
            bdFormFileEntity.setFormId(dto.getFormId());
            bdFormFileEntity.setFileId(dbFormFileDTO.getFileId());
            bdFormFileEntity.setFileType(dbFormFileDTO.getFileType());
            // Every row of one call gets its own fresh timestamp taken at insert time, not one
            // shared value.
            bdFormFileEntity.setCreateTime(new Date());

            insert(bdFormFileEntity);
        }


    }

    @Override
    public void deleteByFormId(String dto) {
        baseDao.delete(new QueryWrapper<BdFormFileEntity>()
                .eq("FORM_ID", dto));

    }
}
