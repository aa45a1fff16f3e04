package io.briletec.modules.log.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.log.entity.SysLogLoginErrorEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 登录失败日志
 *
 */
@Mapper
public interface SysLogLoginErrorDao extends BaseDao<SysLogLoginErrorEntity> {

}
