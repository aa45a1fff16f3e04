package io.briletec.modules.visit.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.common.utils.Result;
import io.briletec.modules.visit.dto.add.AddVisitDTO;
import io.briletec.modules.visit.dto.update.UpdateVisitDTO;
import io.briletec.modules.visit.entity.VisitEntity;
import io.briletec.modules.visit.vo.VisitInfoVO;

import java.util.List;
import java.util.Map;

/**
 * 随访方案
 */
public interface VisitService extends BaseService<VisitEntity> {

    /**
     * 分页
     * @param params
     * @return
     */
    PageData<VisitInfoVO> page(Map<String, Object> params);

    /**
     * 新增随访方案
     * @return
     */
    Result save(AddVisitDTO dto);

    /**
     * 编辑
     * @return
     */
    Result update(UpdateVisitDTO dto);
    
    /**
     * 信息
     * @param id
     * @return
     */
    VisitInfoVO getInfo(String id);

    /**
     * 删除
     * @param id
     */
    void delete(String id);

    /**
     * 列表查询
     * @param orgCode
     * @return
     */
    List<VisitInfoVO> getList(String orgCode);
}
