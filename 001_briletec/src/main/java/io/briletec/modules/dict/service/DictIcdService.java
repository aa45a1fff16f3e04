/*
 * Declares the service for ICD entities. It loads data from a file path into the database for a
 * given ICD type and pages entities directly.
 */
package io.briletec.modules.dict.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.dict.entity.DictIcdEntity;

import java.util.Map;

public interface DictIcdService extends BaseService<DictIcdEntity> {
    void exportData2Db(String filePath, Integer icdType);

    PageData<DictIcdEntity> page(Map<String, Object> params);
}
