/*
 * Declares the service storing per-device dynamic titles for menu fields. It saves or updates from
 * a SetDynamicTitleDTO, and both reads filter with the same DictMenuFieldSearchParam and return
 * DictMenuFieldVO lists.
 */
package io.briletec.modules.dict.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.dict.dto.SetDynamicTitleDTO;
import io.briletec.modules.dict.entity.DictMenuFieldDeviceEntity;
import io.briletec.modules.dict.param.DictMenuFieldSearchParam;
import io.briletec.modules.dict.vo.DictMenuFieldVO;

import java.util.List;

public interface DictMenuFieldDeviceService extends BaseService<DictMenuFieldDeviceEntity> {
    void saveOrUpdate(SetDynamicTitleDTO dto);

    List<DictMenuFieldVO> getDynamicTitleList(DictMenuFieldSearchParam param);

    /**
     * Takes the same search param as the general title list but returns the device-specific
     * variant.
     */
    List<DictMenuFieldVO> getDeviceDynamicTitleList(DictMenuFieldSearchParam param);
}
