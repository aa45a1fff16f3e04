/*
 * MyBatis mapper for OboxEntity rows that adds one query, getOpenObox, returning a single OboxVO
 * on top of the inherited base operations.
 */
package io.briletec.modules.jsversion.dao;

import io.briletec.common.dao.BaseDao;
import io.briletec.modules.jsversion.entity.OboxEntity;
import io.briletec.modules.jsversion.vo.OboxVO;

import org.apache.ibatis.annotations.Mapper;

/**
 * obox
 */
@Mapper
public interface OboxDao extends BaseDao<OboxEntity> {
	OboxVO getOpenObox();
}
