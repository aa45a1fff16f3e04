/*
 * Declares the service contract for QgOperaEntity records on top of BaseService. It covers save,
 * update, cancel and delete by id, and paged and plain list queries driven by loose parameter
 * maps. It also covers status, sort-order and final-state updates, and batch operations taking
 * dedicated DTOs. Every query method returns view objects rather than entities.
 */
package io.briletec.modules.opera.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.opera.dto.BatchYuYueOperaDTO;
import io.briletec.modules.opera.dto.QgOperaDTO;
import io.briletec.modules.opera.dto.QgOperaStatusDTO;
import io.briletec.modules.opera.dto.SaveNoYuYueOperaDTO;
import io.briletec.modules.opera.entity.QgOperaEntity;
import io.briletec.modules.opera.param.CancelOperaParam;
import io.briletec.modules.opera.param.FinalOperaParam;
import io.briletec.modules.opera.param.UpdateOperaSortParam;
import io.briletec.modules.opera.vo.QgOperaBeforeVO;
import io.briletec.modules.opera.vo.QgOperaVO;
import io.briletec.modules.opera.vo.QgReservationPatientVO;

import java.util.List;
import java.util.Map;

/**
 * 门诊手术
 */
public interface QgOperaService extends BaseService<QgOperaEntity> {

    void saveOpera(QgOperaDTO operaDTO);

    void updateOpera(QgOperaDTO operaDTO);

    void cancelOpera(CancelOperaParam operaParam);

    void deleteOpera(String id);

    /**
     * Both paged queries take their filters and paging values from the same untyped map, so the
     * expected keys are decided by the implementation.
     */
    PageData<QgOperaVO> page(Map<String, Object> params);

    PageData<QgOperaVO> getYuYuePage(Map<String, Object> params);

    /**
     * These three reminder lists take no parameters and all return QgOperaBeforeVO rows.
     */
    List<QgOperaBeforeVO> getOperaRemindList();

    List<QgOperaBeforeVO> getOperaAfterRemindList();

    List<QgOperaBeforeVO> getWxOperaRemindList();

    QgOperaDTO getInfo(String id);

    /**
     * Status changes pass through a DTO; the status log service separately records an operaId with
     * its status.
     */
    void updateOperaStatus(QgOperaStatusDTO operaStatusDTO);

    List<QgReservationPatientVO> getPatientList(Map<String, Object> params);

    List<QgOperaVO> getOperaList(String userId);

    void updateOperaSort(UpdateOperaSortParam param);

    void saveNoYuYueOpera(SaveNoYuYueOperaDTO dto);

    void batchYuYueOpera(BatchYuYueOperaDTO dto);

    List<QgOperaVO> getExportOperaList(Map<String, Object> params);

    void updateFinalOpera(FinalOperaParam finalOperaParam);
}
