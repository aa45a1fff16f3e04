/*
 * Declares the service for opera parameter entities. Reads are paged over a map, listed by an
 * Integer type, or returned as OperaReturnVO names from the outside module.
 */
package io.briletec.modules.dict.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.dict.dto.DictOperaParamDTO;
import io.briletec.modules.dict.entity.DictOperaParamEntity;
import io.briletec.modules.outside.vo.OperaReturnVO;

import java.util.List;
import java.util.Map;

public interface DictOperaParamService extends BaseService<DictOperaParamEntity> {
    PageData<DictOperaParamDTO> page(Map<String, Object> params);

    List<DictOperaParamDTO> getList(Integer type);

    List<OperaReturnVO> getOperaNameList();
}
