package io.briletec.modules.patientcollect.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.patientcollect.dto.PatientCollectDTO;
import io.briletec.modules.patientcollect.dto.PatientCollectTreeDTO;
import io.briletec.modules.patientcollect.entity.PatientCollectEntity;
import io.briletec.modules.patientcollect.vo.PatientCollectVO;

import java.util.List;

/**
 * 收藏患者
 *
 */
public interface PatientCollectService extends BaseService<PatientCollectEntity> {
    /** 添加、修改标签 */
    void addTree(PatientCollectTreeDTO dto);

    /** 获取树结构 */
    List<PatientCollectTreeDTO> getTree(String orgCode);

    /** 删除树和其中的患者 */
    void deleteTree(String treeId);

    /** 收藏、修改 患者 */
    void collectPatient(PatientCollectDTO dto);

    /** 删除 患者 */
    void deletePatient(String id);

    /** 获取患者列表 */
    List<PatientCollectVO> getPatientList(String treeId);
}
