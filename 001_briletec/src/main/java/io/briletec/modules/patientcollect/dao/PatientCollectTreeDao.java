/*
 * MyBatis mapper for collection-tree nodes: BaseDao supplies the generic operations on
 * PatientCollectTreeEntity, and the one extra query returns node ids as plain strings.
 */
package io.briletec.modules.patientcollect.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.patientcollect.entity.PatientCollectTreeEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PatientCollectTreeDao extends BaseDao<PatientCollectTreeEntity> {
    /**
     * 通过树节点id 获取所有节点的id
     * @param treeId 树节点id
     * @return 节点id列表
     */
    List<String> getAllIdByTreeId(@Param("treeId")String treeId);
}
