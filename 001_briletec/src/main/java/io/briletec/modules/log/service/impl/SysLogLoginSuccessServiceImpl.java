/*
 * Queries successful-login logs from one mapped table with MyBatis-Plus wrappers. page and list
 * share getWrapper, which matches a creator name substring and an exact day only when each
 * parameter is not blank. page pages the results through getPage, and list returns every match
 * sorted by CREATE_DATE descending.
 */
package io.briletec.modules.log.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.log.dao.SysLogLoginSuccessDao;
import io.briletec.modules.log.dto.SysLogLoginDTO;
import io.briletec.modules.log.entity.SysLogLoginSuccessEntity;
import io.briletec.modules.log.service.SysLogLoginSuccessService;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 登录成功日志
 *
 */
@Service
public class SysLogLoginSuccessServiceImpl extends BaseServiceImpl<SysLogLoginSuccessDao, SysLogLoginSuccessEntity>
        implements SysLogLoginSuccessService {


    @Override
    public PageData<SysLogLoginDTO> page(Map<String, Object> params) {
        // Paging and the create_date argument go through getPage, while the wrapper contributes
        // only the filters.
        IPage<SysLogLoginSuccessEntity> page = baseDao.selectPage(getPage(params, "create_date", false), getWrapper(params));
        return getPageData(page, SysLogLoginDTO.class);
    }

    @Override
    public List<SysLogLoginDTO> list(Map<String, Object> params) {
        QueryWrapper<SysLogLoginSuccessEntity> wrapper = getWrapper(params);
        // The wrapper has no ordering of its own, so the newest entries are put first here.
        wrapper.orderByDesc("CREATE_DATE");
        List<SysLogLoginSuccessEntity> entityList = baseDao.selectList(wrapper);
        return ConvertUtils.sourceToTarget(entityList, SysLogLoginDTO.class);
    }

    /**
     * Builds a new wrapper on each call, so the ordering list adds stays out of page.
     */
    private QueryWrapper<SysLogLoginSuccessEntity> getWrapper(Map<String, Object> params) {
        QueryWrapper<SysLogLoginSuccessEntity> wrapper = new QueryWrapper<>();
        String creatorName = (String) params.get("creatorName");
        wrapper.like(StringUtils.isNotBlank(creatorName), "creator_name", creatorName);
        String createDate = (String) params.get("createDate");
        // create_date is compared as yyyy-MM-dd text, so createDate in that exact form matches one
        // whole day.
        wrapper.eq(com.baomidou.mybatisplus.core.toolkit.StringUtils.isNotBlank(createDate), "to_char(create_date,'yyyy-MM-dd')", createDate);
        return wrapper;
    }
}
