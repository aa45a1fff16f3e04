/*
 * Tree-node operations used by the patient-collection service: save a node, list an organisation's
 * tree, and look up the ids linked to one node.
 */
package io.briletec.modules.patientcollect.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.patientcollect.dto.PatientCollectTreeDTO;
import io.briletec.modules.patientcollect.entity.PatientCollectTreeEntity;

import java.util.List;

public interface PatientCollectTreeService extends BaseService<PatientCollectTreeEntity> {
    void addTree(PatientCollectTreeDTO dto);

    List<PatientCollectTreeDTO> getTree(String orgCode);

    List<String> getAllIdByTreeId(String treeId);
}
