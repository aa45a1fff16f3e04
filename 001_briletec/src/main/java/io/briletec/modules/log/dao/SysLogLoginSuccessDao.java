package io.briletec.modules.log.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.log.entity.SysLogLoginSuccessEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 登录成功日志
 *
 */
@Mapper
public interface SysLogLoginSuccessDao extends BaseDao<SysLogLoginSuccessEntity> {

}
