/*
 * Declares the service for standard data set entities. It bulk-saves DTOs parsed from an Excel
 * sheet, pages DTOs over a parameter map and pages dataset types as DatasetTypeVO.
 */
package io.briletec.modules.dict.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.dict.dto.DictStandardDataSetDTO;
import io.briletec.modules.dict.entity.DictStandardDataSetEntity;
import io.briletec.modules.dict.vo.DatasetTypeVO;

import java.util.List;
import java.util.Map;

public interface DictStandardDataSetService extends BaseService<DictStandardDataSetEntity> {
    void batchSaveByExcel(List<DictStandardDataSetDTO> list);

    PageData<DictStandardDataSetDTO> page(Map<String, Object> params);

    PageData<DatasetTypeVO> getDatasetTypePage(Map<String, Object> params);
}
