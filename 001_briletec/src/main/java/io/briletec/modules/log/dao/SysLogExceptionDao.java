package io.briletec.modules.log.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.log.entity.SysLogExceptionEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 异常日志
 *
 */
@Mapper
public interface SysLogExceptionDao extends BaseDao<SysLogExceptionEntity> {

}
