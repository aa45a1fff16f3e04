/*
 * Keeps collected patients filed under tree nodes. Node saving and listing go to the tree service,
 * and this class stores the patient entries. Deleting a node asks the tree service for related
 * ids, then removes the patients and the nodes in one transaction. Collecting a patient either
 * updates an entry by id or inserts a new one stamped with the current user, and skips exact
 * duplicates.
 */
package io.briletec.modules.patientcollect.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.patientcollect.dao.PatientCollectDao;
import io.briletec.modules.patientcollect.dto.PatientCollectDTO;
import io.briletec.modules.patientcollect.dto.PatientCollectTreeDTO;
import io.briletec.modules.patientcollect.entity.PatientCollectEntity;
import io.briletec.modules.patientcollect.service.PatientCollectService;
import io.briletec.modules.patientcollect.service.PatientCollectTreeService;
import io.briletec.modules.patientcollect.vo.PatientCollectVO;
import io.briletec.modules.security.user.SecurityUser;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 收藏 实现类
 *
 */
@Service
public class PatientCollectServiceImpl
        extends BaseServiceImpl<PatientCollectDao, PatientCollectEntity>
        implements PatientCollectService {
    @Autowired
    private PatientCollectTreeService treeService;

    @Override
    public void addTree(PatientCollectTreeDTO dto) {
        treeService.addTree(dto);
    }

    @Override
    public List<PatientCollectTreeDTO> getTree(String orgCode) {
        return treeService.getTree(orgCode);
    }

    /**
     * Runs in one transaction, so if any exception is thrown, the patient rows and the node rows
     * are rolled back together.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteTree(String treeId) {
        //获取所有id
        List<String> allIds = treeService.getAllIdByTreeId(treeId);
        // The list from the DAO gets the node's own id added, so the node itself is deleted too;
        // the returned list must therefore be mutable.
        allIds.add(treeId);
        //删除树下面的患者
        baseDao.delete(new QueryWrapper<PatientCollectEntity>().in("TREE_ID",allIds));
        //删树
        treeService.deleteBatchIds(allIds);
    }

    /**
     * A non-blank id means an update of that row. Any other dto is an insert, guarded by a
     * duplicate check.
     */
    @Override
    public void collectPatient(PatientCollectDTO dto) {
        PatientCollectEntity entity = ConvertUtils.sourceToTarget(dto, PatientCollectEntity.class);
        //修改
        if (StringUtils.isNotBlank(entity.getId())){
            updateById(entity);
        }
        //添加 判重
        else {
            // A duplicate is a row with the same tree_id, patient_id and org_code. If a match is
            // found, nothing is written and no error is raised.
            Integer count = baseDao.selectCount(new QueryWrapper<PatientCollectEntity>().eq("tree_id", dto.getTreeId()).eq("patient_id", dto.getPatientId()).eq("org_code", dto.getOrgCode()));
            if (count==0){
                // Creator fields come from the logged-in user and are set only on insert, never on
                // update.
                entity.setCreateCode(SecurityUser.getEmployeeId());
                entity.setCreateName(SecurityUser.getUser().getRealName());
                insert(entity);
            }
        }
    }

    @Override
    public void deletePatient(String id) {
        baseDao.deleteById(id);
    }

    /**
     * Returns the DAO's rows for the given node as they are, with no further filtering.
     */
    @Override
    public List<PatientCollectVO> getPatientList(String treeId) {
        List<PatientCollectVO> resList = baseDao.getPatientList(treeId);
        return resList;
    }
}
