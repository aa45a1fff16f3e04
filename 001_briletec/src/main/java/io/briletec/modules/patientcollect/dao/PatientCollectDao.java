/*
 * MyBatis mapper for patient collection records: BaseDao supplies generic operations on
 * PatientCollectEntity, and one extra query returns view objects for a tree node's patients.
 */
package io.briletec.modules.patientcollect.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.patientcollect.entity.PatientCollectEntity;
import io.briletec.modules.patientcollect.vo.PatientCollectVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PatientCollectDao extends BaseDao<PatientCollectEntity> {
    /**
     * 通过树节点id获取患者列表
     * @param treeId 树节点id
     * @return 患者列表
     */
    List<PatientCollectVO> getPatientList(@Param("treeId")String treeId);
}
