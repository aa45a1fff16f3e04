/*
 * Declares the service that publishes transmit jar versions. Pushing a jar can raise IOException,
 * and updating, reading, status toggling through ChangeOpenParam and paging follow the same
 * pattern as the exe version service.
 */
package io.briletec.modules.dict.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.dict.dto.DictTransmitJarDTO;
import io.briletec.modules.dict.entity.DictTransmitJarEntity;
import io.briletec.modules.jsversion.param.ChangeOpenParam;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface DictTransmitJarService extends BaseService<DictTransmitJarEntity> {
    PageData<DictTransmitJarDTO> page(Map<String, Object> params);

    void pushVersion(DictTransmitJarDTO dictTransmitJar) throws IOException;

    void updateVersion(DictTransmitJarDTO dictTransmitJar);

    DictTransmitJarDTO getInfo(String id);

    void changeStatus(ChangeOpenParam param);

    /**
     * Returns the jar's stored content as a String for the given id.
     */
    String getJarContent(String id);

    /**
     * Filters by exam code and two Integer type values, both passed straight through to the
     * implementation.
     */
    List<DictTransmitJarDTO> getJarList(String examCode, Integer type1, Integer type2);
}
