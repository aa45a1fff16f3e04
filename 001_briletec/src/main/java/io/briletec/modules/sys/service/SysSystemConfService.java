/*
 * Declares system configuration: entries are listed paged or in full as SysSystemConfVO, created
 * through saveMsg, updated through updateMsg, and read by key through getConfValue.
 */
package io.briletec.modules.sys.service;

import io.briletec.common.page.PageData;
import io.briletec.common.service.BaseService;
import io.briletec.common.utils.Result;
import io.briletec.modules.sys.dto.SysSystemConfDTO;
import io.briletec.modules.sys.entity.SysSystemConfEntity;
import io.briletec.modules.sys.vo.SysSystemConfVO;

import java.util.List;
import java.util.Map;

/**
 * 系统配置表
 */
public interface SysSystemConfService extends BaseService<SysSystemConfEntity> {

    PageData<SysSystemConfVO> page(Map<String, Object> params);

    SysSystemConfVO getInfo(String id);

    /**
     * Creation returns a Result while updateMsg is void, so only saves report an outcome to the
     * caller.
     */
    void updateMsg(SysSystemConfDTO sysSystemConf);

    String getConfValue(String confKey,String defaultValue);

    /**
     * 保存配置
     * @param sysSystemConfDTO
     * @return
     */
    Result saveMsg(SysSystemConfDTO sysSystemConfDTO);

    /**
     * 获取全部
     * @return
     */
    List<SysSystemConfVO> getList();

    String getCaFlag();
}
