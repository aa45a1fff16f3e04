/*
 * Declares the slot-source operations on QgNumSourceEntity rows. createNumSource computes
 * candidate slots, and saveSource, updateSource and delete persist changes and renumber the
 * affected group. getList, getInfo and getScheduleList read rows, copyNumberSource clones the
 * prior week, and batchUpdateSource sets a status on up to two ids.
 */
package io.briletec.modules.opera.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.opera.dto.CopyQgNumberSourceDTO;
import io.briletec.modules.opera.dto.CreateQgNumSourceDTO;
import io.briletec.modules.opera.dto.QgNumSourceDTO;
import io.briletec.modules.opera.entity.QgNumSourceEntity;
import io.briletec.modules.opera.param.GetNumSourceListParam;
import io.briletec.modules.opera.vo.DoctorOperaScheduleVO;
import io.briletec.modules.opera.vo.QgNumSourceVO;

import java.util.List;
import java.util.Map;

/**
 * 号源
 */
public interface QgNumSourceService extends BaseService<QgNumSourceEntity> {

    void saveSource(List<QgNumSourceDTO> qgNumSource);

    /**
     * Returns the computed slots without storing them; pass the result to saveSource to persist
     * it.
     */
    List<QgNumSourceDTO> createNumSource(CreateQgNumSourceDTO dto);

    List<QgNumSourceVO> getList(GetNumSourceListParam param);

    void delete(String[] ids);

    void copyNumberSource(CopyQgNumberSourceDTO dto);

    List<DoctorOperaScheduleVO> getScheduleList(Map<String, Object> params);

    void updateSource(QgNumSourceDTO numSourceDTO);

    void batchUpdateSource(String mainId, String backId, Integer type);

    QgNumSourceDTO getInfo(String id);
}
