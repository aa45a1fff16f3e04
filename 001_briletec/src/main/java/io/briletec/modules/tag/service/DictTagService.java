/*
 * Declares the tag dictionary operations: creating, updating and deleting a tag by ID, and listing
 * every tag as a tree of DictTagVO nodes.
 */
package io.briletec.modules.tag.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.dict.vo.DictTagVO;
import io.briletec.modules.tag.dto.DictTagDTO;
import io.briletec.modules.tag.entity.DictTagEntity;

import java.util.List;

public interface DictTagService extends BaseService<DictTagEntity> {
    void saveTag(DictTagDTO dictTagDTO);

    void updateTag(DictTagDTO dictTagDTO);

    void deleteTag(String id);

    List<DictTagVO> getTreeList();
}
