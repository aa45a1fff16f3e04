/*
 * Implements the tag dictionary on the MyBatis-Plus base service: saves and updates tags from
 * DTOs, deletes a leaf tag together with its patient, exam item and image links through
 * TagRelationService, and returns all tags built into a tree.
 */
package io.briletec.modules.tag.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.exception.RenException;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.TreeUtils;
import io.briletec.modules.dict.vo.DictTagVO;
import io.briletec.modules.tag.dao.DictTagDao;
import io.briletec.modules.tag.dto.DictTagDTO;
import io.briletec.modules.tag.entity.DictTagEntity;
import io.briletec.modules.tag.service.DictTagService;
import io.briletec.modules.tag.service.TagRelationService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DictTagServiceImpl extends BaseServiceImpl<DictTagDao, DictTagEntity> implements DictTagService {

    @Autowired
    private TagRelationService tagRelationService;

    @Override
    public void saveTag(DictTagDTO dictTagDTO) {
        DictTagEntity entity = ConvertUtils.sourceToTarget(dictTagDTO, DictTagEntity.class);
        // The creation time is set here on insert; updateTag clears it instead of taking it from
        // the DTO.
        entity.setCreateDate(new Date());

        insert(entity);
    }

    @Override
    public void updateTag(DictTagDTO dictTagDTO) {
        DictTagEntity entity = ConvertUtils.sourceToTarget(dictTagDTO, DictTagEntity.class);
        entity.setCreateDate(null);

        updateById(entity);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteTag(String id) {
        // Counts tags whose PID column equals this id; any child makes the delete fail with an
        // exception, so only leaf tags can be removed.
        Integer count = baseDao.selectCount((Wrapper<DictTagEntity>) new QueryWrapper<DictTagEntity>().eq("PID", id));
        if (count > 0) {
            throw new RenException("包含子标签，删除失败");
        }
        // 删除此标签的患者标签关联
        tagRelationService.deletePatientTagByTagId(id);
        // 删除此标签的检查项目标签关联
        tagRelationService.deleteExamItemTagByTagId(id);
        // 删除此标签的检查影像标签关联
        tagRelationService.deleteImageTagByTagId(id);
        // The tag row is deleted last, after its links, and the transaction rolls back the link
        // deletions if this step throws.
        baseDao.deleteById(id);
    }

    @Override
    public List<DictTagVO> getTreeList() {
        List<DictTagEntity> entityList = baseDao.selectList(new QueryWrapper<>());

        // Loads every tag without filtering, converts each entity to DictTagVO and returns what
        // TreeUtils.build makes of the flat list.
        return TreeUtils.build(ConvertUtils.sourceToTarget(entityList, DictTagVO.class));
    }
}
