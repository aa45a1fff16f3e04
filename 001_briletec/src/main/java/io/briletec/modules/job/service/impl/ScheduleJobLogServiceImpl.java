/*
 * Reads execution logs either a page at a time or by id, converting entities to ScheduleJobLogDTO.
 * Paging and sorting come from BaseServiceImpl.getPage with create_date and false as the ordering
 * arguments. getWrapper adds one optional condition for each of jobId, beanName and status. This
 * class writes nothing; rows come from ScheduleJob.
 */
package io.briletec.modules.job.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.modules.job.dao.ScheduleJobLogDao;
import io.briletec.modules.job.dto.ScheduleJobLogDTO;
import io.briletec.modules.job.entity.ScheduleJobLogEntity;
import io.briletec.modules.job.service.ScheduleJobLogService;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 定时任务日志：只读查询，日志由ScheduleJob在每次执行后写入。
 */
@Service
public class ScheduleJobLogServiceImpl extends BaseServiceImpl<ScheduleJobLogDao, ScheduleJobLogEntity> implements ScheduleJobLogService {

    @Override
    public PageData<ScheduleJobLogDTO> page(Map<String, Object> params) {
        // The same params map supplies both the paging values and the filter values.
        IPage<ScheduleJobLogEntity> page = baseDao.selectPage(
                getPage(params, "create_date", false),
                getWrapper(params)
        );
        return getPageData(page, ScheduleJobLogDTO.class);
    }

    /**
     * jobId、status为精确查询，beanName为模糊查询，空值不加条件
     */
    private QueryWrapper<ScheduleJobLogEntity> getWrapper(Map<String, Object> params) {
        // The casts expect String values under these keys, and any other type raises
        // ClassCastException.
        String jobId = (String) params.get("jobId");
        String beanName = (String) params.get("beanName");
        // status may arrive as a number or as a string; only its toString is tested, so null or a
        // blank string adds no condition.
        Object status = params.get("status");
        QueryWrapper<ScheduleJobLogEntity> wrapper = new QueryWrapper<>();
        wrapper.eq(StringUtils.isNotBlank(jobId), "JOB_ID", jobId);
        // like wraps the value in % on both sides, so beanName=sync matches any bean name that
        // contains sync.
        wrapper.like(StringUtils.isNotBlank(beanName), "BEAN_NAME", beanName);
        // Conditions are joined with AND, so with jobId and status both set, only that job's rows
        // with that status are returned.
        wrapper.eq(null != status && StringUtils.isNotBlank(status.toString()), "STATUS", status);
        return wrapper;
    }

    @Override
    public ScheduleJobLogDTO get(String id) {
        ScheduleJobLogEntity entity = baseDao.selectById(id);
        return ConvertUtils.sourceToTarget(entity, ScheduleJobLogDTO.class);
    }
}
