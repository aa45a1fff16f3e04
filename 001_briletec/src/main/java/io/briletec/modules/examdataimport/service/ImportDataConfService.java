/*
 * Service contract for the field-note configuration. It adds paged queries driven by a params map
 * and a list of every exam view name to the BaseService operations.
 */
package io.briletec.modules.examdataimport.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.examdataimport.entity.ImportDataConfEntity;

import java.util.List;
import java.util.Map;

public interface ImportDataConfService extends BaseService<ImportDataConfEntity> {

    /**
     * 分页查询
     */
    PageData<ImportDataConfEntity> page(Map<String, Object> params);


    /**
     * 获取所有检查视图名称
     */
    List<String> getAllView();
}
