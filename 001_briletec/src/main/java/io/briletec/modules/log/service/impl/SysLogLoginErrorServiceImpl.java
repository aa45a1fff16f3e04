/*
 * Queries failed-login logs from one mapped table with MyBatis-Plus wrappers. page and list share
 * getWrapper, which filters by day and by creator name only when those parameters are not blank.
 * page pages the results through getPage, and list returns every match sorted by CREATE_DATE
 * descending.
 */
package io.briletec.modules.log.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.log.dao.SysLogLoginErrorDao;
import io.briletec.modules.log.dto.SysLogLoginDTO;
import io.briletec.modules.log.entity.SysLogLoginErrorEntity;
import io.briletec.modules.log.service.SysLogLoginErrorService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 登录失败日志
 *
 */
@Service
public class SysLogLoginErrorServiceImpl extends BaseServiceImpl<SysLogLoginErrorDao, SysLogLoginErrorEntity>
        implements SysLogLoginErrorService {


    @Override
    public PageData<SysLogLoginDTO> page(Map<String, Object> params) {
        // Paging and the create_date argument go through getPage, while the wrapper contributes
        // only the filters.
        IPage<SysLogLoginErrorEntity> page = baseDao.selectPage(getPage(params, "create_date", false), getWrapper(params));
        return getPageData(page, SysLogLoginDTO.class);
    }

    /**
     * Builds a new wrapper on each call, so list can add its ordering without affecting page.
     */
    private QueryWrapper<SysLogLoginErrorEntity> getWrapper(Map<String, Object> params) {
        QueryWrapper<SysLogLoginErrorEntity> wrapper = new QueryWrapper<>();
        String createDate = (String) params.get("createDate");
        // to_char turns create_date into yyyy-MM-dd, so createDate must use that exact form and
        // selects a single day.
        wrapper.eq(StringUtils.isNotBlank(createDate), "to_char(create_date,'yyyy-MM-dd')", createDate);
        String creatorName = (String) params.get("creatorName");
        // A substring match on creator_name, skipped when creatorName is blank.
        wrapper.like(org.apache.commons.lang3.StringUtils.isNotBlank(creatorName), "creator_name", creatorName);
        return wrapper;
    }

    @Override
    public List<SysLogLoginDTO> list(Map<String, Object> params) {
        QueryWrapper<SysLogLoginErrorEntity> wrapper = getWrapper(params);
        // Newest failed logins come first, since the wrapper itself imposes no order.
        wrapper.orderByDesc("CREATE_DATE");
        List<SysLogLoginErrorEntity> entityList = baseDao.selectList(wrapper);
        return ConvertUtils.sourceToTarget(entityList, SysLogLoginDTO.class);
    }
}
