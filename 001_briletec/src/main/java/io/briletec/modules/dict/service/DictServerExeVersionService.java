/*
 * Declares the service that publishes server exe versions. A version is pushed, which may raise
 * IOException, and can then be updated, read by id, toggled through ChangeOpenParam or paged.
 */
package io.briletec.modules.dict.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.dict.dto.ExeVersionDTO;
import io.briletec.modules.dict.entity.DictServerExeVersionEntity;
import io.briletec.modules.jsversion.param.ChangeOpenParam;

import java.io.IOException;
import java.util.Map;

public interface DictServerExeVersionService extends BaseService<DictServerExeVersionEntity> {

    PageData<ExeVersionDTO> page(Map<String, Object> params);

    void pushVersion(ExeVersionDTO exeVersionDTO) throws IOException;

    void updateVersion(ExeVersionDTO exeVersionDTO);

    ExeVersionDTO getInfo(String id);

    void changeStatus(ChangeOpenParam param);

    /**
     * Takes no arguments and returns the stored executable path as a String.
     */
    String getExePath();
}
