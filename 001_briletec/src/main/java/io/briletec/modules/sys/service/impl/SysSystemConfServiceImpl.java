/*
 * Serves the system configuration table, where each row is keyed by CONF_CODE and carries a
 * message value, with paged and full listing, lookup, insert and update by code. A lookup by code
 * returns the stored message or a caller-supplied default. The duplicate-code error text in
 * saveMsg and the flag in getCaFlag are both read from this same table through getConfValue. Those
 * internal lookups go through the injected service bean rather than a direct this call.
 */
package io.briletec.modules.sys.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.Result;
import io.briletec.modules.sys.dao.SysSystemConfDao;
import io.briletec.modules.sys.dto.SysSystemConfDTO;
import io.briletec.modules.sys.entity.SysSystemConfEntity;
import io.briletec.modules.sys.service.SysSystemConfService;
import io.briletec.modules.sys.vo.SysSystemConfVO;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 系统属性配置Service实现
 */
@Service
public class SysSystemConfServiceImpl extends BaseServiceImpl<SysSystemConfDao, SysSystemConfEntity> implements SysSystemConfService {

    @Autowired
    private SysSystemConfService sysSystemConfService;

    @Override
    public PageData<SysSystemConfVO> page(Map<String, Object> params) {
        IPage<SysSystemConfEntity> page = baseDao.selectPage(
            getPage(params, "create_date", false),
            getWrapper(params)
        );

        return getPageData(page, SysSystemConfVO.class);
    }

    private QueryWrapper<SysSystemConfEntity> getWrapper(Map<String, Object> params) {
        // Each filter is a raw cast, so a non-String value in params throws ClassCastException. A
        // missing or blank value just drops that filter: confCode "ab" adds CONF_CODE LIKE '%ab%',
        // while confMsg "  " adds nothing.
        String confCode = (String) params.get("confCode");
        String confMsg = (String) params.get("confMsg");
        String remark = (String) params.get("remark");

        QueryWrapper<SysSystemConfEntity> wrapper = new QueryWrapper<>();
        wrapper.orderByAsc("CONF_CODE");
        wrapper.like(StringUtils.isNotBlank(confCode), "CONF_CODE", confCode);
        wrapper.like(StringUtils.isNotBlank(confMsg), "CONF_MSG", confMsg);
        wrapper.like(StringUtils.isNotBlank(remark), "REMARK", remark);
        return wrapper;
    }

    @Override
    public SysSystemConfVO getInfo(String confCode) {
        SysSystemConfEntity entity = baseDao.selectOne(new QueryWrapper<SysSystemConfEntity>().eq("CONF_CODE",confCode));
        return ConvertUtils.sourceToTarget(entity, SysSystemConfVO.class);

    }

    @Override
    public void updateMsg(SysSystemConfDTO dto) {
        SysSystemConfEntity entity = ConvertUtils.sourceToTarget(dto, SysSystemConfEntity.class);
        // Rows are matched by CONF_CODE rather than by id, so the DTO must carry the code of the
        // row to change.
        update(entity, new QueryWrapper<SysSystemConfEntity>().eq("CONF_CODE", entity.getConfCode()));
    }
    /**
     * 根据conf_code查询value,查不到返回默认值defaultMsg
     */
    @Override
    public String getConfValue(String confCode, String defaultMsg){
        SysSystemConfEntity entity = baseDao.selectOne(new QueryWrapper<SysSystemConfEntity>().eq("CONF_CODE",confCode));
        // Only the row's existence is checked. A row whose message is null returns null, not
        // defaultMsg, and the default is used only when no row has the code.
        if (null != entity) {

            return entity.getConfMsg();
        }
        return defaultMsg;
    }
    /**
     * 保存属性
     */
    @Override
    public Result saveMsg(SysSystemConfDTO dto) {
        // A code that is already present, such as a second save of an existing code, returns an
        // error Result and inserts nothing. Its text is config entry 100011, or the given fallback
        // text when that entry is absent.
        int count = baseDao.selectCount(new QueryWrapper<SysSystemConfEntity>().eq("CONF_CODE", dto.getConfCode()));
        if (count > 0) {
            String msg = sysSystemConfService.getConfValue("100011", "code已存在");
            return new Result().error(msg);
        }
        SysSystemConfEntity entity = ConvertUtils.sourceToTarget(dto, SysSystemConfEntity.class);
        insert(entity);
        return new Result();
    }

    @Override
    public List<SysSystemConfVO> getList() {
        List<SysSystemConfEntity> list = baseDao.selectList(new QueryWrapper<>());
        return ConvertUtils.sourceToTarget(list,SysSystemConfVO.class);
    }

    @Override
    public String getCaFlag() {
        return sysSystemConfService.getConfValue("100015", "0");


    }
}
