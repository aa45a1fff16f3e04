package io.briletec.modules.sqwts.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.sqwts.entity.SqwtsEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 授权委托书图片
 *
 */
@Mapper
public interface SqwtsDao extends BaseDao<SqwtsEntity> {
}
