package io.briletec.modules.register.service;

import io.briletec.common.service.BaseService;
import io.briletec.modules.register.dto.RegisterTypeDTO;
import io.briletec.modules.register.entity.RegisterTypeEntity;

import java.util.List;

/**
 * 登记方式
 */
public interface RegisterTypeService extends BaseService<RegisterTypeEntity> {
    /**
     * 保存
     */
    void save(RegisterTypeDTO dto);

    /**
     * 更新
     */
    void update(RegisterTypeDTO dto);

    /**
     * 删除
     */
    void delete(String[] ids);

    /**
     * 获取信息
     */
    RegisterTypeDTO getInfo(String id);

    /**
     * 获取列表
     */
    List<RegisterTypeDTO> getList(Integer status, String name);
}
