/*
 * Manages scheduled jobs by changing the SCHEDULE_JOB row and the Quartz registration in the same
 * call. Save, update, delete, pause and resume run in a transaction that rolls back on any
 * exception, and ScheduleUtils reports scheduler failures as RenException. The Quartz
 * registrations themselves are not part of the transaction. checkJob guards save and update, and
 * normalizeStatus reduces any status to PAUSE or NORMAL before the job is registered.
 */
package io.briletec.modules.job.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import io.briletec.common.exception.RenException;
import io.briletec.common.page.PageData;
import io.briletec.common.service.impl.BaseServiceImpl;
import io.briletec.common.utils.ConvertUtils;
import io.briletec.common.utils.DateUtils;
import io.briletec.modules.job.dao.ScheduleJobDao;
import io.briletec.modules.job.dto.ScheduleJobDTO;
import io.briletec.modules.job.entity.ScheduleJobEntity;
import io.briletec.modules.job.enums.ScheduleStatusEnum;
import io.briletec.modules.job.service.ScheduleJobService;
import io.briletec.modules.job.task.ITask;
import io.briletec.modules.job.utils.ScheduleUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.quartz.Scheduler;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 定时任务：库表SCHEDULE_JOB与Quartz调度器保持一致，增删改、暂停、恢复、立即执行都同时作用于两者。
 */
@Service
public class ScheduleJobServiceImpl extends BaseServiceImpl<ScheduleJobDao, ScheduleJobEntity> implements ScheduleJobService {

    @Autowired
    private Scheduler scheduler;

    /**
     * checkJob uses this to confirm that the named bean exists and implements ITask.
     */
    @Autowired
    private ApplicationContext applicationContext;

    @Override
    public PageData<ScheduleJobDTO> page(Map<String, Object> params) {
        IPage<ScheduleJobEntity> page = baseDao.selectPage(
                getPage(params, "create_date", false),
                getWrapper(params)
        );
        return getPageData(page, ScheduleJobDTO.class);
    }

    /**
     * beanName为模糊查询，status为精确查询，空值不加条件
     */
    private QueryWrapper<ScheduleJobEntity> getWrapper(Map<String, Object> params) {
        String beanName = (String) params.get("beanName");
        Object status = params.get("status");
        QueryWrapper<ScheduleJobEntity> wrapper = new QueryWrapper<>();
        // With beanName=report, both reportTask and dailyReport match.
        wrapper.like(StringUtils.isNotBlank(beanName), "BEAN_NAME", beanName);
        // A null status, or one that prints as blank, adds no condition; any other value is
        // compared for equality.
        wrapper.eq(null != status && StringUtils.isNotBlank(status.toString()), "STATUS", status);
        return wrapper;
    }

    @Override
    public ScheduleJobDTO get(String id) {
        ScheduleJobEntity entity = baseDao.selectById(id);
        return ConvertUtils.sourceToTarget(entity, ScheduleJobDTO.class);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void save(ScheduleJobDTO dto) {
        // Validation runs first so that a bad cron or bean name fails before any row is written.
        checkJob(dto);
        ScheduleJobEntity entity = ConvertUtils.sourceToTarget(dto, ScheduleJobEntity.class);
        // 新增的id由系统生成
        entity.setId(null);
        // For example, 0 stays 0, while 1, 2 and null all become 1.
        entity.setStatus(normalizeStatus(dto.getStatus()));
        entity.setCreateDate(new Date());
        // createScheduleJob below reads entity.getId() for the job key, so the insert must have
        // put the generated id on the entity.
        insert(entity);

        // 登记失败时抛出异常，事务回滚，库表中不会留下这一行
        ScheduleUtils.createScheduleJob(scheduler, entity);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(ScheduleJobDTO dto) {
        checkJob(dto);
        // The stored row serves two purposes: it supplies a missing status and it restores the old
        // registration if re-registering fails.
        ScheduleJobEntity dbEntity = baseDao.selectById(dto.getId());
        if (null == dbEntity) {
            throw new RenException("定时任务不存在");
        }
        ScheduleJobEntity entity = ConvertUtils.sourceToTarget(dto, ScheduleJobEntity.class);
        // 未传状态时保持原状态
        entity.setStatus(null == dto.getStatus() ? dbEntity.getStatus() : normalizeStatus(dto.getStatus()));
        // updateById skips null columns other than params and remark, so nulling createDate keeps
        // the original creation time.
        entity.setCreateDate(null);
        entity.setUpdateDate(new Date());
        updateById(entity);

        // 按更新后的整行重新登记；失败时恢复原来的登记，库表随事务回滚
        try {
            // Reading the row back, instead of using entity, carries stored values into the new
            // registration for columns the DTO left null.
            ScheduleUtils.updateScheduleJob(scheduler, baseDao.selectById(dto.getId()));
        } catch (RenException e) {
            ScheduleUtils.updateScheduleJob(scheduler, dbEntity);
            throw e;
        }
    }

    /**
     * cron表达式必须合法，beanName必须是已存在的ITask
     */
    private void checkJob(ScheduleJobDTO dto) {
        // isValidCron returns false for null too, so a missing cron is rejected here even without
        // group validation.
        if (!ScheduleUtils.isValidCron(dto.getCronExpression())) {
            throw new RenException("cron表达式不正确：" + dto.getCronExpression());
        }
        // containsBean is tested first so that an unknown name gets this message instead of an
        // exception from getBean; a bean that exists but is not an ITask is rejected the same way.
        if (!applicationContext.containsBean(dto.getBeanName())
                || !(applicationContext.getBean(dto.getBeanName()) instanceof ITask)) {
            throw new RenException("定时任务bean不存在：" + dto.getBeanName());
        }
    }

    /**
     * 只有暂停(0)保持暂停，其他值都按正常(1)
     */
    private Integer normalizeStatus(Integer status) {
        // The null check comes before the comparison, because == on an Integer and an int unboxes
        // status and would throw on null.
        if (null != status && status == ScheduleStatusEnum.PAUSE.value()) {
            return ScheduleStatusEnum.PAUSE.value();
        }
        return ScheduleStatusEnum.NORMAL.value();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteBatch(String[] ids) {
        // Each job is removed from Quartz before the rows are deleted; an id that is not
        // registered is simply skipped by deleteJob, so the loop continues.
        for (String id : ids) {
            ScheduleUtils.deleteScheduleJob(scheduler, id);
        }
        deleteBatchIds(Arrays.asList(ids));
    }

    @Override
    public int updateBatch(String[] ids, int status) {
        Map<String, Object> map = new HashMap<>(2);
        map.put("ids", ids);
        map.put("status", status);
        return baseDao.updateBatch(map);
    }

    @Override
    public void run(String[] ids) {
        // Ids are handled in order and nothing here is transactional, so a missing id throws after
        // the earlier ids have already been triggered.
        for (String id : ids) {
            ScheduleJobEntity entity = baseDao.selectById(id);
            if (null == entity) {
                throw new RenException("定时任务不存在");
            }
            // Triggers one run now with the stored row; ScheduleUtils.run registers the job first
            // if Quartz does not have it.
            ScheduleUtils.run(scheduler, entity);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void pause(String[] ids) {
        for (String id : ids) {
            // A job that is already in Quartz is paused in place; a missing one is registered from
            // its row already paused.
            if (ScheduleUtils.exists(scheduler, id)) {
                ScheduleUtils.pauseJob(scheduler, id);
            } else {
                registerFromDb(id, ScheduleStatusEnum.PAUSE.value());
            }
        }
        // The rows are updated only after every scheduler call has succeeded; a RenException for
        // any id skips this line, and the transaction leaves the rows unchanged.
        updateBatch(ids, ScheduleStatusEnum.PAUSE.value());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void resume(String[] ids) {
        for (String id : ids) {
            if (ScheduleUtils.exists(scheduler, id)) {
                ScheduleUtils.resumeJob(scheduler, id);
            } else {
                // A job registered as NORMAL starts firing on its cron schedule straight away.
                registerFromDb(id, ScheduleStatusEnum.NORMAL.value());
            }
        }
        updateBatch(ids, ScheduleStatusEnum.NORMAL.value());
    }

    /**
     * 调度器中没有该任务时(如启动时登记失败)，按库表的行以给定状态登记
     */
    private void registerFromDb(String id, int status) {
        ScheduleJobEntity entity = baseDao.selectById(id);
        if (null == entity) {
            throw new RenException("定时任务不存在");
        }
        // Only this in-memory copy gets the new status; the caller's updateBatch writes it to the
        // table.
        entity.setStatus(status);
        // If the stored cron no longer parses, this throws RenException and the caller's
        // transaction rolls back.
        ScheduleUtils.createScheduleJob(scheduler, entity);
    }

    @Override
    public void resetSequence() {
        baseDao.resetSequence();
    }

    @Override
    public void resetLogDataTask() {
        // The DAO receives the current year formatted with the yyyy pattern, a four-digit string.
        baseDao.resetLogDataTask(DateUtils.format(new Date(), "yyyy"));
    }
}
