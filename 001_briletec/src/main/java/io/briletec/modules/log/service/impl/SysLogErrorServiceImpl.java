/*
 * Reads system error logs from a table picked by the year in the createDate parameter. The current
 * year reads OEIS_LOG.SYS_LOG_ERROR, and any other numeric year reads
 * OEIS_LOG.SYS_LOG_ERROR_<year> once the DAO confirms that table exists. Both methods prepare the
 * fuzzy-match fields, require createDate and store the chosen name in params as tableName. They
 * then pass params to getList and convert the rows to SysLogOperationDTO.
 */
package io.briletec.modules.log.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;

import io.briletec.common.exception.RenException;
import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.DateUtils;
import io.briletec.modules.log.dao.SysLogErrorDao;
import io.briletec.modules.log.dto.SysLogOperationDTO;
import io.briletec.modules.log.entity.SysLogErrorEntity;
import io.briletec.modules.log.service.SysLogErrorService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 系统错误日志
 *
 */
@Service
public class SysLogErrorServiceImpl extends BaseServiceImpl<SysLogErrorDao, SysLogErrorEntity>
        implements SysLogErrorService {

    @Override
    public PageData<SysLogOperationDTO> page(Map<String, Object> params) {
        //模糊查询
        this.paramsToLike(params, "operation", "patientId", "creatorName", "requestUri");
        // The page object is built from params before any table is chosen, and its total is the
        // total the returned page reports.
        IPage<SysLogErrorEntity> page = this.getPage(params, "", false);
        String createDate = (String) params.get("createDate");
        // Without createDate no table can be chosen, so a blank value aborts with a RenException.
        if (StringUtils.isBlank(createDate)) {
            throw new RenException("检索时间不能为空");
        }
        // Only the text before the first '-' is used, so a yyyy-MM-dd value yields its year part.
        String[] str = createDate.split("-");
        // The current year, formatted as yyyy when the call runs, selects the live table without
        // an existence check.
        if (str[0].equalsIgnoreCase(DateUtils.format(new Date(), "yyyy"))) {
            params.put("tableName", "OEIS_LOG.SYS_LOG_ERROR");
        } else {
            // A year part that is not all digits gives an empty page with total 0, and no table
            // name is built from it.
            if (!StringUtils.isNumeric(str[0])) {
                return getPageData(new ArrayList(), 0L, SysLogOperationDTO.class);
            }
            // The archive table is checked by its unqualified name. A count of zero gives an empty
            // page.
            Integer count = baseDao.judgeTableExist("SYS_LOG_ERROR_" + str[0]);
            if (count == 0) {
                return getPageData(new ArrayList(), 0L, SysLogOperationDTO.class);
            }
            params.put("tableName", "OEIS_LOG.SYS_LOG_ERROR_" + str[0]);
        }

        // getList reads tableName and the filters from params, so the puts above must happen
        // first.
        List<SysLogErrorEntity> list = baseDao.getList(params);

        return getPageData(list, page.getTotal(), SysLogOperationDTO.class);
    }

    /**
     * Uses the same table choice as page but returns every matching row, with an empty list
     * wherever page would give an empty page.
     */
    @Override
    public List<SysLogOperationDTO> list(Map<String, Object> params) {
        //模糊查询
        this.paramsToLike(params, "operation", "patientId", "creatorName", "requestUri");
        String createDate = (String) params.get("createDate");
        if (StringUtils.isBlank(createDate)) {
            throw new RenException("检索时间不能为空");
        }
        String[] str = createDate.split("-");
        if (str[0].equalsIgnoreCase(DateUtils.format(new Date(), "yyyy"))) {
            params.put("tableName", "OEIS_LOG.SYS_LOG_ERROR");
        } else {
            if (!StringUtils.isNumeric(str[0])) {
                return new ArrayList<>();
            }
            Integer count = baseDao.judgeTableExist("SYS_LOG_ERROR_" + str[0]);
            if (count == 0) {
                return new ArrayList<>();
            }
            params.put("tableName", "OEIS_LOG.SYS_LOG_ERROR_" + str[0]);
        }

        List<SysLogErrorEntity> list = baseDao.getList(params);
        return ConvertUtils.sourceToTarget(list, SysLogOperationDTO.class);
    }
}
