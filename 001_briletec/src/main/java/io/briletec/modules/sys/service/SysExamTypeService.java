/*
 * Declares the exam-type service contract: writes take a SysExamTypeDTO, reads return
 * SysExamTypeVO either paged or as a full list from the same string-keyed parameter map, and
 * deletion works on a list of ids.
 */
package io.briletec.modules.sys.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.modules.sys.dto.SysExamTypeDTO;
import io.briletec.modules.sys.entity.SysExamTypeEntity;
import io.briletec.modules.sys.vo.SysExamTypeVO;

import java.util.List;
import java.util.Map;

/**
 * 类型表
 */
public interface SysExamTypeService extends BaseService<SysExamTypeEntity> {

    void saveType(SysExamTypeDTO param);

    void updateType(SysExamTypeDTO param);

    PageData<SysExamTypeVO> getPage(Map<String, Object> params);

    void batchDel(List<String> ids);

    List<SysExamTypeVO> getList(Map<String, Object> params);
}
