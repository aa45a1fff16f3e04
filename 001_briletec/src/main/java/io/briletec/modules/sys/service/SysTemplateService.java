/*
 * Declares template management: save and update take SysTemplateDTO, listings are selected by a
 * GetTemplateListParam, by integer type or by parent id, and deletion is by id.
 */
package io.briletec.modules.sys.service;

import io.briletec.common.service.BaseService;
import io.briletec.common.utils.Result;
import io.briletec.modules.sys.dto.SysTemplateDTO;
import io.briletec.modules.sys.entity.SysTemplateEntity;
import io.briletec.modules.sys.param.GetTemplateListParam;
import io.briletec.modules.sys.vo.SysTemplateVO;

import java.util.List;

/**
 * 模板表
 */
public interface SysTemplateService extends BaseService<SysTemplateEntity> {

    void saveTemplate(SysTemplateDTO sysTemplateDTO);

    void updateTemplate(SysTemplateDTO sysTemplateDTO);

    List<SysTemplateVO> getListByType(GetTemplateListParam param);

    /**
     * Unlike save and update, deletion reports its outcome through a Result.
     */
    Result delete(String id);

    List<SysTemplateDTO> getListByPid(String pid);

    List<SysTemplateVO> getListAllByType(Integer type);
}
