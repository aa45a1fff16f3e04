/*
 * Declares the attachment operations for a form: replacing its whole file list in one call and
 * deleting all its attachment rows by form id.
 */
package io.briletec.modules.bdform.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.bdform.entity.BdFormFileEntity;
import io.briletec.modules.bdform.param.SaveBdFileParam;

/**
 * 报告附件表
 *
 */
public interface BdFormFileService extends BaseService<BdFormFileEntity> {

    void saveOrUpdate(SaveBdFileParam dto);

    void deleteByFormId(String dto);

}
