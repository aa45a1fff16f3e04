package io.briletec.modules.jsversion.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.jsversion.entity.JsVersionEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * 数据解析js
 */
@Mapper
public interface JsVersionDao extends BaseDao<JsVersionEntity> {

}
