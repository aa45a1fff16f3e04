/*
 * Declares the service for data-extract configuration entities on top of BaseService, split into
 * parent and child records. Deletes take one id or a list of parent ids, writes take a DTO, and
 * reads return DTO lists or one VO.
 */
package io.briletec.modules.dict.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.dict.dto.DictDataExtractConfDTO;
import io.briletec.modules.dict.entity.DictDataExtractConfEntity;
import io.briletec.modules.dict.param.GetParentListParam;
import io.briletec.modules.dict.vo.DictDataExtractConfVO;

import java.util.List;

public interface DictDataExtractConfService extends BaseService<DictDataExtractConfEntity> {
    /**
     * Takes a whole list of parent ids, so the children of several parents are removed in one
     * call.
     */
    void deleteChildren(List<String> parentIds);

    void deleteParent(String id);

    void save(DictDataExtractConfDTO dto);

    void update(DictDataExtractConfDTO dto);

    List<DictDataExtractConfDTO> getParentList(GetParentListParam param);

    List<DictDataExtractConfDTO> getChildrenList(String id);

    DictDataExtractConfVO getExtractConfInfo(String id);
}
