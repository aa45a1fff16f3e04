package io.briletec.modules.log.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.log.entity.SysLogYtAsyncEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 异步推送日志
 *
 */
@Mapper
public interface SysLogYtAsyncDao extends BaseDao<SysLogYtAsyncEntity> {

}
