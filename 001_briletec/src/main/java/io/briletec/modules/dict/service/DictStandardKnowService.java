/*
 * Declares the service linking standards to knowledge records by id lists. Links are written per
 * standard id and deleted by standard ids or knowledge ids.
 */
package io.briletec.modules.dict.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.dict.entity.DictStandardKnowEntity;
import io.briletec.modules.sys.dto.SysKnowledgeDTO;

import java.util.List;

public interface DictStandardKnowService extends BaseService<DictStandardKnowEntity> {
    void saveOrUpdate(String id, List<String> knowIds);

    void batchDelByStandardIds(List<String> ids);

    List<String> getKnowIds(String id);

    List<String> getKnowNames(String id);

    /**
     * Looks records up by standard code rather than by id, and returns SysKnowledgeDTO objects
     * from the sys module.
     */
    List<SysKnowledgeDTO> getKnowByStandardCode(String code);

    void deleteByKnowIds(List<String> ids);
}
