/*
 * Queries exception logs from one mapped table with MyBatis-Plus wrappers. page and list share
 * getWrapper, which adds each filter only when its parameter is not blank. page pages the
 * wrapper's results through getPage, and list returns all matches with the newest first.
 */
package io.briletec.modules.log.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.log.dao.SysLogExceptionDao;
import io.briletec.modules.log.dto.SysLogOperationDTO;
import io.briletec.modules.log.entity.SysLogExceptionEntity;
import io.briletec.modules.log.service.SysLogExceptionService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 系统异常日志
 *
 */
@Service
public class SysLogExceptionServiceImpl extends BaseServiceImpl<SysLogExceptionDao, SysLogExceptionEntity>
        implements SysLogExceptionService {

    @Override
    public PageData<SysLogOperationDTO> page(Map<String, Object> params) {
        // The wrapper carries only the filters. Paging and the create_date argument go through
        // getPage.
        IPage<SysLogExceptionEntity> page = baseDao.selectPage(getPage(params, "create_date", false), getWrapper(params));
        return getPageData(page, SysLogOperationDTO.class);
    }

    @Override
    public List<SysLogOperationDTO> list(Map<String, Object> params) {
        QueryWrapper<SysLogExceptionEntity> wrapper = getWrapper(params);
        // Descending CREATE_DATE puts the most recent exceptions at the head of the list.
        wrapper.orderByDesc("CREATE_DATE");
        List<SysLogExceptionEntity> entityList = baseDao.selectList(wrapper);
        return ConvertUtils.sourceToTarget(entityList, SysLogOperationDTO.class);
    }

    /**
     * Builds a fresh wrapper on each call, so ordering added by list never leaks into page.
     */
    private QueryWrapper<SysLogExceptionEntity> getWrapper(Map<String, Object> params) {
        QueryWrapper<SysLogExceptionEntity> wrapper = new QueryWrapper<>();
        String createDate = (String) params.get("createDate");
        String requestUri = (String) params.get("requestUri");
        // create_date is rendered as yyyy-MM-dd in SQL, so createDate must use exactly that form
        // and matches one whole day.
        wrapper.eq(StringUtils.isNotBlank(createDate), "to_char(create_date,'yyyy-MM-dd')", createDate);
        // like matches requestUri anywhere inside request_uri, and the same holds for creatorName
        // below.
        wrapper.like(StringUtils.isNotBlank(requestUri), "request_uri", requestUri);
        String creatorName = (String) params.get("creatorName");
        wrapper.like(org.apache.commons.lang3.StringUtils.isNotBlank(creatorName), "creator_name", creatorName);
        return wrapper;
    }
}
