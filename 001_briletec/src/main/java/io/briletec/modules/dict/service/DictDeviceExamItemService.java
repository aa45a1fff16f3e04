/*
 * Declares the service for device-to-exam-item entities. Writes go through one
 * UpdateDeviceItemParam for both insert and update, and reads return DictDeviceItemVO, singly or
 * paged.
 */
package io.briletec.modules.dict.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.dict.entity.DictDeviceExamItemEntity;
import io.briletec.modules.dict.param.UpdateDeviceItemParam;
import io.briletec.modules.dict.vo.DictDeviceItemVO;

import java.util.List;
import java.util.Map;

public interface DictDeviceExamItemService extends BaseService<DictDeviceExamItemEntity> {
    void saveOrUpdate(UpdateDeviceItemParam param);

    DictDeviceItemVO getInfo(String id);

    void delete(String id);

    /**
     * Paging reads its filters from a loose key-value map, so the keys that take effect are set by
     * the implementation.
     */
    PageData<DictDeviceItemVO> page(Map<String, Object> params);

    List<String> getExamCodeListByDeviceId(String deviceId);
}
