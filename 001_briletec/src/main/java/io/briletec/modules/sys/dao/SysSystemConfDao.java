package io.briletec.modules.sys.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.sys.entity.SysSystemConfEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 错误代码表
 *
 */
@Mapper
public interface SysSystemConfDao extends BaseDao<SysSystemConfEntity> {

}
