/*
 * MyBatis mapper for scheduled-job entities. On top of the BaseDao operations it adds a batch
 * update driven by a map, a sequence reset, and a log-data reset scoped to a year.
 */
package io.briletec.modules.job.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.job.entity.ScheduleJobEntity;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 定时任务
 *
 */
@Mapper
public interface ScheduleJobDao extends BaseDao<ScheduleJobEntity> {
    int updateBatch(Map<String, Object> map);

    void resetSequence();

    void resetLogDataTask(@Param("year") String year);


}
