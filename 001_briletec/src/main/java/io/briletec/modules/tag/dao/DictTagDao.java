package io.briletec.modules.tag.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.tag.entity.DictTagEntity;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 阅片标签配置 Mapper 接口
 * </p>
 */
@Mapper
public interface DictTagDao extends BaseDao<DictTagEntity> {

}
