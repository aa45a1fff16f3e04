/*
 * Declares the service for transmit configuration entities. It saves or updates from a
 * DictTransmitDto, reads a DictTransmitVO through GetTransmitInfoParam and fetches a single entity
 * by device id.
 */
package io.briletec.modules.dict.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.dict.dto.DictTransmitDto;
import io.briletec.modules.dict.entity.DictTransmitEntity;
import io.briletec.modules.dict.param.GetTransmitInfoParam;
import io.briletec.modules.dict.vo.DictTransmitVO;

public interface DictTransmitService extends BaseService<DictTransmitEntity> {

    void saveOrUpdate(DictTransmitDto dto);

    DictTransmitVO getInfo(GetTransmitInfoParam param);

    DictTransmitEntity selectByDeviceId(String deviceId);
}
