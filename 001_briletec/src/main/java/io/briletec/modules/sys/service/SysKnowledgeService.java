/*
 * Declares the knowledge-entry service: single saves and updates take a SysKnowledgeDTO, queries
 * take a string-keyed parameter map and return either a page of DTOs or a list of VOs, and
 * deletion works on a list of ids.
 */
package io.briletec.modules.sys.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.common.utils.Result;
import io.briletec.modules.sys.dto.SysKnowledgeDTO;
import io.briletec.modules.sys.entity.SysKnowledgeEntity;
import io.briletec.modules.sys.vo.SysKnowledgeVO;

import java.util.List;
import java.util.Map;

/**
 * 知识表
 */
public interface SysKnowledgeService extends BaseService<SysKnowledgeEntity> {

    void saveKnow(SysKnowledgeDTO know);

    void updateKnow(SysKnowledgeDTO know);

    PageData<SysKnowledgeDTO> getKnowPage(Map<String, Object> params);

    List<SysKnowledgeVO> getKnowList(Map<String, Object> params);

    void batchDelKnow(List<String> ids);

    SysKnowledgeDTO getKnowInfo(String id);

    /**
     * Takes rows that are already parsed into DTOs and reports the outcome through a Result
     * instead of a void return.
     */
    Result importByExcel(List<SysKnowledgeDTO> knowList);
}
