/*
 * Stores and reads the nodes of each user's patient-collection tree. Each new node gets a pids
 * path built from its parent's path, and is stamped with the creating employee. Reading a tree
 * returns only that employee's nodes for one organisation, which are then passed to
 * TreeUtils.build.
 */
package io.briletec.modules.patientcollect.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.TreeUtils;
import io.briletec.modules.patientcollect.dao.PatientCollectTreeDao;
import io.briletec.modules.patientcollect.dto.PatientCollectTreeDTO;
import io.briletec.modules.patientcollect.entity.PatientCollectTreeEntity;
import io.briletec.modules.patientcollect.service.PatientCollectTreeService;
import io.briletec.modules.security.user.SecurityUser;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 树 实现类
 *
 */
@Service
public class PatientCollectTreeServiceImpl
        extends BaseServiceImpl<PatientCollectTreeDao, PatientCollectTreeEntity>
        implements PatientCollectTreeService {
    @Override
    public void addTree(PatientCollectTreeDTO dto) {
        PatientCollectTreeEntity entity = ConvertUtils.sourceToTarget(dto, PatientCollectTreeEntity.class);
        //修改
        String id = entity.getId();
        // A non-blank id means the node is updated as it was converted from the dto. pids is
        // worked out only on the insert path.
        if (StringUtils.isNotBlank(id)){
            updateById(entity);
        }
        //新增
        else {
            // A pid of "0" (case-insensitive) marks a root node, whose pids stays unset. A null
            // pid would throw here.
            if(!dto.getPid().equalsIgnoreCase("0")){
                //查询父节点的Pids
                PatientCollectTreeEntity parent = baseDao.selectOne(new QueryWrapper<PatientCollectTreeEntity>().eq("ID", dto.getPid()));
                // For example, a parent with pids "a,b" and a pid of "c" gives the new node pids
                // "a,b,c". A missing parent, or one with blank pids, gives just "c".
                if (null != parent && StringUtils.isNotBlank(parent.getPids())){
                    entity.setPids(parent.getPids()+","+dto.getPid());
                }else {
                    entity.setPids(dto.getPid());
                }
            }
            entity.setCreateCode(SecurityUser.getEmployeeId());
            insert(entity);
        }
    }

    @Override
    public List<PatientCollectTreeDTO> getTree(String orgCode) {
        // Filters by org code and by CREATE_CODE equal to the current employee, so users see only
        // the nodes they created. The results are ordered newest first.
        List<PatientCollectTreeEntity> list = baseDao.selectList(
                new QueryWrapper<PatientCollectTreeEntity>()
                        .eq("org_code", orgCode)
                        .eq("CREATE_CODE",SecurityUser.getEmployeeId())
                        .orderByDesc("CREATE_DATE"));
        return TreeUtils.build(ConvertUtils.sourceToTarget(list,PatientCollectTreeDTO.class));
    }

    @Override
    public List<String> getAllIdByTreeId(String treeId) {
        return baseDao.getAllIdByTreeId(treeId);
    }
}
